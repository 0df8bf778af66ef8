/*
 * View group that shows an animated touch pointer at a given position. showAt moves the pointer
 * container by setting its left and top margins, starts the pointer animation and posts a change
 * of visibility. hide makes the group GONE and stops the animation. bindViews must run after
 * inflateLayout so that findViewById can find the pointer views.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.evvofen.StateFrameLayout;

import jp.co.belvarix.fxdemo.R;

public class TouchPointerViewGroup extends StateFrameLayout {

    ImageView pointerImage;
    RelativeLayout pointerLayout;
    Animation pointerAnimation;

    public TouchPointerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
        applyAttributes(attrs,0,0);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.touch_pointer_view_group, this);
    }

    private void bindViews() {
        pointerImage = findViewById(R.id.imgTouchPointer);
        pointerLayout = findViewById(R.id.layoutPointer);

        pointerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.touch_c2a);
    }

    private void applyAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    private void show(){
        setVisibility(View.VISIBLE);
    }

    public void hide(){
        setVisibility(View.GONE);
        pointerImage.clearAnimation();
    }

    public void showAt(int marginLeft, int marginTop){
        // The cast needs the pointer container's layout params to be FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pointerLayout.getLayoutParams();
        layoutParams.setMargins(marginLeft, marginTop, 0, 0);
        pointerLayout.setLayoutParams(layoutParams);

        pointerImage.startAnimation(pointerAnimation);

        // show is posted to the main looper, so the group becomes visible on a later main-thread
        // message, after the new margins and the animation are set.
        new Handler(getContext().getMainLooper()).post(this::show);
    }

    public void showAtOffset(int marginLeft, int marginTop, int offsetX, int offsetY){
        // Example: showAtOffset(100, 200, 10, -20) places the pointer with margins (110, 180).
        showAt(marginLeft + offsetX, marginTop + offsetY);
    }
}
