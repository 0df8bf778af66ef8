/*
 * Wraps a ConstraintLayout root and its five required children: a label container, three
 * MissionStepProgressView steps and a next-step TextView. Callers get typed fields instead of
 * repeating id lookups. The static bind method is the only way to build an instance. It looks up
 * each child by id in a fixed order, stops at the first one that is absent, and otherwise hands
 * all the views to the private constructor. Any lookup failure throws, so each public field of a
 * built instance is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.MissionStepProgressView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout holding three mission step progress views and a next step label.
 */
public final class StepProgressBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout only after all five child lookups succeed.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.currentStepLabelContainer} view.
     */
    public final FrameLayout stepLabelContainer;

    /**
     * The {@code R.id.missionStepProgressStep1} view.
     */
    public final MissionStepProgressView step1ProgressView;

    /**
     * The {@code R.id.missionStepProgressStep2} view.
     */
    public final MissionStepProgressView step2ProgressView;

    /**
     * The {@code R.id.missionStepProgressStep3} view.
     */
    public final MissionStepProgressView step3ProgressView;

    /**
     * The {@code R.id.tvNextStep} view.
     */
    public final TextView nextStepText;

    /**
     * Private, so bind is its only caller, and bind passes only views it has already checked
     * against null.
     */
    private StepProgressBinding(ConstraintLayout root, FrameLayout stepLabelContainer,
                                MissionStepProgressView step1ProgressView,
                                MissionStepProgressView step2ProgressView,
                                MissionStepProgressView step3ProgressView,
                                TextView nextStepText) {
        this.root = root;
        this.stepLabelContainer = stepLabelContainer;
        this.step1ProgressView = step1ProgressView;
        this.step2ProgressView = step2ProgressView;
        this.step3ProgressView = step3ProgressView;
        this.nextStepText = nextStepText;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static StepProgressBinding bind(View view) {
        // Tracks the id being looked up, so that after a break the code below the block can name
        // the view that was not found.
        int id;
        // A break skips the return and falls through to the throw, so lookups for later ids never
        // run.
        missingId: {
            id = R.id.currentStepLabelContainer;
            FrameLayout stepLabelContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (stepLabelContainer == null) {
                break missingId;
            }

            id = R.id.missionStepProgressStep1;
            // The steps are checked in order, so if steps 1 and 3 are both absent, the error names
            // step 1.
            MissionStepProgressView step1ProgressView =
                    (MissionStepProgressView) ViewBindings.findChildViewById(view, id);
            if (step1ProgressView == null) {
                break missingId;
            }

            id = R.id.missionStepProgressStep2;
            MissionStepProgressView step2ProgressView =
                    (MissionStepProgressView) ViewBindings.findChildViewById(view, id);
            if (step2ProgressView == null) {
                break missingId;
            }

            id = R.id.missionStepProgressStep3;
            MissionStepProgressView step3ProgressView =
                    (MissionStepProgressView) ViewBindings.findChildViewById(view, id);
            if (step3ProgressView == null) {
                break missingId;
            }

            id = R.id.tvNextStep;
            TextView nextStepText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nextStepText == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            return new StepProgressBinding((ConstraintLayout) view, stepLabelContainer, step1ProgressView,
                    step2ProgressView, step3ProgressView, nextStepText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
