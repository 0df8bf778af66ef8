/*
 * Holds the typed views of one inflated layout: the FrameLayout root and its contentLayout child.
 * inflate builds the view tree and passes it to bind, which looks the child up by id and fails at
 * once when the layout lacks it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.linear_item} XML layout.
 */
public final class LinearItemBinding {

    private final FrameLayout rootView;

    /**
     * The {@code R.id.contentLayout} view; CustomBottomNavigationView adds one item view per menu
     * entry to it.
     */
    public final LinearLayout contentLayout;

    /**
     * Private, so instances come only from bind or inflate, and both views are then present.
     */
    private LinearItemBinding(FrameLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static LinearItemBinding bind(View view) {
        int id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            // The message carries the resource name of the missing id, so the error names the view
            // rather than a bare number.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new LinearItemBinding((FrameLayout) view, contentLayout);
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.linear_item} layout resource
     * for a parent view, adding it to the parent if {@code attachToParent} is {@code true}.
     */
    public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take its layout params from
        // the parent. Attaching by hand afterwards means bind always gets the root, not the
        // parent; it also means attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
