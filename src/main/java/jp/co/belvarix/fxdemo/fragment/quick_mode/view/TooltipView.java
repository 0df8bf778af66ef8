/*
 * Shows a text balloon positioned over a reference rectangle by moving the margins of a pivot
 * Space inside a ConstraintLayout. showTooltip clamps the rect's horizontal centre so the balloon
 * stays within the screen width, sets the pivot's start and top margins, applies the constraint
 * set, and then sets the text. The constraint set is cloned from the root layout once in the
 * constructor, so each call reapplies those constraints with only the two margins changed.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.CustomViewTooltipBinding;

import jp.co.belvarix.fxdemo.R;

public final class TooltipView extends FrameLayout {
    private int balloonWidth;
    private int balloonHeight;
    private final ConstraintSet constraintSet;
    private CustomViewTooltipBinding binding;

    public TooltipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.constraintSet = new ConstraintSet();
        // Dimension values come back in pixels and are truncated to int. Only the width is used
        // when clamping.
        this.balloonWidth = (int)context.getResources().getDimension(R.dimen.quick_mode_tooltip_balloon_width);
        this.balloonHeight = (int)context.getResources().getDimension(R.dimen.quick_mode_tooltip_balloon_height);
        this.binding = CustomViewTooltipBinding.inflate(LayoutInflater.from(context), this, true);
        this.constraintSet.clone(this.binding.rootLayout);
    }

    // Keeps the balloon fully on screen horizontally
    private final int clampToScreen(int x) {
        DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Example: screen width 1080 and balloonWidth 300. For x = 100 the left edge is -50,
        // giving 150; for x = 1000 the right edge is 1150, giving 930.
        int leftEdge = x - this.balloonWidth / 2;
        int rightEdge = x + this.balloonWidth / 2;
        int clampedX;
        if (leftEdge < 0) {
            clampedX = 0 + this.balloonWidth / 2;
        } else if (rightEdge > screenWidth) {
            clampedX = screenWidth - this.balloonWidth / 2;
        } else {
            clampedX = x;
        }

        return clampedX;
    }

    private final void applyConstraints(int viewHorizontalCenter, int referenceViewTop) {
        // In ConstraintSet, side 6 is START and side 3 is TOP, so these set the pivot's start
        // margin to the balloon centre and its top margin to the given top.
        this.constraintSet.setMargin(this.binding.spacePivotPoint.getId(), 6, viewHorizontalCenter);
        this.constraintSet.setMargin(this.binding.spacePivotPoint.getId(), 3, referenceViewTop);
        this.constraintSet.applyTo(this.binding.rootLayout);
    }

    public final void showTooltip(Rect referenceViewRect, String tooltipText, int xOffset) {
        int centerX = referenceViewRect.centerX();
        int balloonCenter = this.clampToScreen(centerX);
        // The value named xOffset is subtracted from the rect's top, so it moves the pivot up
        // vertically, not sideways.
        this.applyConstraints(balloonCenter, referenceViewRect.top - xOffset);
        this.binding.balloonText.setText(tooltipText);
    }

}
