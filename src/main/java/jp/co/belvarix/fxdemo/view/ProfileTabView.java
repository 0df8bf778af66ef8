/*
 * Tab view that inflates a label-and-badge layout and sets the label from XML attribute index 0.
 * Callers can toggle the label's selected state and the notification badge.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.theme.ThemeAttributes;

import app.binding.CustomViewTabBinding;

public final class ProfileTabView extends FrameLayout {
    private final CustomViewTabBinding binding;

    public ProfileTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomViewTabBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.profileTabViewAttrs);
        String label = a.getString(0);

        if (label == null) label = "";
        binding.tvLabel.setText(label);
        a.recycle();
    }

    public final void setTabSelected(boolean selected) {
        // This sets only the label's selected state, which state-list colours or drawables on the
        // label can react to.
        binding.tvLabel.setSelected(selected);
    }

    public final void setNotificationVisible(boolean isVisible) {
        View imgNotification = binding.imgNotification;
        // GONE removes the badge from the layout instead of only hiding it.
        imgNotification.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The binding is exposed so callers can reach views that this class has no setter for.
     */
    public final CustomViewTabBinding getBinding() {
        return binding;
    }
}
