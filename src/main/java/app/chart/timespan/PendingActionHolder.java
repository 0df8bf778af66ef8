package app.chart.timespan;

/**
 * Holds a pending action to take.
 */
public class PendingActionHolder {

    /**
     * Enum to indicate which pending action to take.
     */
    public enum PendingActionType {
        /**
         * Pending unlock of MXN.
         */
        MXN_UNLOCK,
        /**
         * Pending to ask for user's comment.
         */
        ASK_FOR_COMMENT
    }

    /**
     * The action type may be null, because the constructor does not check it.
     */
    private PendingActionType pendingAction;

    public PendingActionHolder(PendingActionType pendingAction) {
        this.pendingAction = pendingAction;
    }

    public PendingActionType getPendingAction() {
        return pendingAction;
    }
}
