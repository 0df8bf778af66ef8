package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.dialog_step_up_unlocked} XML layout.
 */
public final class StepUpUnlockedDialogBinding {

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so a different root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.btnClose} view.
     */
    public final Button closeButton;

    /**
     * The {@code R.id.btnIndicator} view.
     */
    public final Button indicatorButton;

    /**
     * The {@code R.id.btnStartPlay} view.
     */
    public final Button startPlayButton;

    /**
     * The {@code R.id.imgBg} view.
     */
    public final ImageView backgroundImage;

    private StepUpUnlockedDialogBinding(ConstraintLayout root, Button closeButton,
                                        Button indicatorButton, Button startPlayButton,
                                        ImageView backgroundImage) {
        this.root = root;
        this.closeButton = closeButton;
        this.indicatorButton = indicatorButton;
        this.startPlayButton = startPlayButton;
        this.backgroundImage = backgroundImage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static StepUpUnlockedDialogBinding bind(View view) {
        // Holds the ID being looked up, so a failed lookup reports which view was missing.
        int id;
        // Lookups stop at the first null; only that ID is named in the exception.
        missingId: {
            id = R.id.btnClose;
            Button closeButton = (Button) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btnIndicator;
            Button indicatorButton = (Button) ViewBindings.findChildViewById(view, id);
            if (indicatorButton == null) {
                break missingId;
            }

            id = R.id.btnStartPlay;
            Button startPlayButton = (Button) ViewBindings.findChildViewById(view, id);
            if (startPlayButton == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // Reached only when all four views were found, so no field of the binding is null.
            return new StepUpUnlockedDialogBinding((ConstraintLayout) view, closeButton, indicatorButton,
                    startPlayButton, backgroundImage);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.dialog_step_up_unlocked} layout
     * resource for a parent view.
     * <p>
     * The resource will be inflated, as a child view, and added to the parent, if {@code attachToParent}
     * is {@code true}.
     *
     * @param inflater The inflater used to inflate the resource.
     * @param parent The parent view to optionally attach the inflated layout to.
     * @param attachToParent {@code true} to attach the inflated layout to the parent view, otherwise
     *     {@code false}.
     *
     * @return The new inflated binding instance.
     */
    public static StepUpUnlockedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated unattached so the inflated root is returned; parent only supplies layout
        // params. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_step_up_unlocked, parent, false);
        if (attachToParent) {
            // Attached before bind runs, so a missing view still leaves the root in the parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
