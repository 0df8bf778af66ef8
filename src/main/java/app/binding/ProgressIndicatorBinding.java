package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.custom_view_progress_indicator} XML layout.
 */
public final class ProgressIndicatorBinding {

    /**
     * Root is a FrameLayout here, unlike the ConstraintLayout roots of the other bindings, and no
     * getter exposes it.
     */
    private final FrameLayout root;

    /**
     * The {@code R.id.progressBar} view.
     */
    public final ProgressBar progressBar;

    private ProgressIndicatorBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static ProgressIndicatorBinding bind(View view) {
        // Only one view is required, so the check is inline and needs no labeled block.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            // getResourceName throws Resources.NotFoundException if the ID is not a known
            // resource.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root of the layout is not a FrameLayout.
        return new ProgressIndicatorBinding((FrameLayout) view, progressBar);
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.custom_view_progress_indicator} layout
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
    public static ProgressIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached so the inflated root is returned; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.custom_view_progress_indicator, parent, false);
        if (attachToParent) {
            // Attached before bind, so a missing progress bar still leaves the root in the parent;
            // a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
