/*
 * Immutable event carrying which game-over button was pressed; equality and the hash depend only
 * on the action type, so two events with the same action are equal.
 */
package app.dialog.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * ゲームオーバー時ダイアログのクリックイベント。
 */
public final class StepUpGameOverDialogClickEvent {

    private final ActionType actionType;
    public StepUpGameOverDialogClickEvent(ActionType actionType) {
        // Null is rejected here, so hashCode can call actionType.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        this.actionType = actionType;
    }

    public final ActionType getActionType() {
        return this.actionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StepUpGameOverDialogClickEvent)) {
            return false;
        }
        StepUpGameOverDialogClickEvent other = (StepUpGameOverDialogClickEvent) o;
        // Enum constants are singletons, so == is a full equality check.
        return this.actionType == other.actionType;
    }

    @Override
    public int hashCode() {
        return this.actionType.hashCode();
    }

    @Override
    public String toString() {
        return "StepUpGameOverDialogClickEvent(actionType=" + this.actionType + ")";
    }

    public enum ActionType {
        RETRY,
        BACK_TO_STAGE_LIST,
    }
}
