/*
 * View group that inflates the cat animation layout into itself, binds its image and container,
 * and sets an animation drawable as the image background. The constructor order matters: the
 * layout must be inflated before findViewById can find the views.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.evvofen.StateFrameLayout;

import jp.co.belvarix.fxdemo.R;

public class CatAnimViewGroup extends StateFrameLayout {
    ImageView catImage;
    RelativeLayout catLayout;
    AnimationDrawable catAnimation;

    public CatAnimViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
        applyAttributes(attrs,0,0);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.cat_anim_view_group, this);
    }

    private void bindViews() {
        catImage = findViewById(R.id.imgCatAnim);
        catLayout = findViewById(R.id.layoutCatAnim);

        catImage.setBackgroundResource(R.drawable.animation_cat_tt4);
        // The cast holds only while animation_cat_tt4 is a frame-animation resource. The drawable
        // is kept in catAnimation, and nothing here starts it.
        catAnimation = (AnimationDrawable) catImage.getBackground();
    }

    private void applyAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
