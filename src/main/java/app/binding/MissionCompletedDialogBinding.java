/*
 * Holds typed references to the views of the all-missions-completed dialog layout: two buttons and
 * a background image. inflate builds the view tree and passes it to bind. bind, or a direct call
 * to bind on an existing tree, looks up each child by id and hands them to the private
 * constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * dialog_profile_tab_mission_all_mission_completed レイアウトのビューバインディング。
 */
public final class MissionCompletedDialogBinding {

    /**
     * Obtained in bind by casting the root view, not by id lookup, so a root of another class
     * fails with ClassCastException in the return statement.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button checkResultButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ImageView dialogBackground;

    private MissionCompletedDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button checkResultButton,
            @NonNull Button closeButton,
            @NonNull ImageView dialogBackground) {
        this.rootView = rootView;
        this.checkResultButton = checkResultButton;
        this.closeButton = closeButton;
        this.dialogBackground = dialogBackground;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets the parent only for layout params and is told not to attach. When
     * attachToParent is true the root is added here, so parent must then be non-null.
     */
    @NonNull
    public static MissionCompletedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_tab_mission_all_mission_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissionCompletedDialogBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the exception message can name the resource that was
        // just missing, and the first missing one stops the method.
        int id;
        // findChildViewById casts its result without a check, so a view here that is not a Button
        // fails with ClassCastException on assignment.
        id = R.id.imgCheckResult;
        Button checkResultButton = ViewBindings.findChildViewById(rootView, id);
        if (checkResultButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgClose;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgDialogBg;
        ImageView dialogBackground = ViewBindings.findChildViewById(rootView, id);
        if (dialogBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new MissionCompletedDialogBinding((ConstraintLayout) rootView, checkResultButton, closeButton, dialogBackground);
    }
}
