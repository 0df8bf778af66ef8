/*
 * Holds typed references to the views of the static web screen layout: a back button, header
 * container, progress bar and web view. A caller with no parent can use the one-argument inflate,
 * which produces a detached root. Every path ends in bind, which resolves children by id and
 * passes them to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * activity_static_web レイアウトのビューバインディング。
 */
public final class StaticWebBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * Same object as the private rootView, since bind assigns both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Parameters put headerContainer before contentLayout, unlike the field list. Both are
     * ConstraintLayout, so bind must pass them in this order and a swap would still compile.
     */
    private StaticWebBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull ConstraintLayout headerContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerContainer = headerContainer;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is never
     * attached.
     */
    @NonNull
    public static StaticWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaticWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the attach step is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_static_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaticWebBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btnBack;
        // A null from this or any later lookup throws NullPointerException naming the missing
        // resource, and a root that is not a ViewGroup fails here first.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.headerContainer;
        ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Found by cast, not lookup, since findChildViewById searches only the root's children.
        // contentLayout can therefore fail only with ClassCastException, never with a missing-id
        // error.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Last required child. Once it is found, only the root cast in the return can still fail.
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new StaticWebBinding((ConstraintLayout) rootView, backButton, headerContainer, contentLayout, progressBar, webView);
    }
}
