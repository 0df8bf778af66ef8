/*
 * Composite view that inflates a title-and-animation layout into itself, shows a title read from
 * XML attributes and passes an animation URL to the binding's animation view. The constructor
 * reads attribute index 0 as the title and index 1 as the URL, then calls loadAnimationFromUrl.
 * setAnimationFromUrl replaces the URL and runs the same check again, so both paths share one
 * filter.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import app.theme.ThemeAttributes;

import kotlin.text.StringsKt;

import app.binding.AnimationTitleBinding;

public final class AnimationTitleView extends FrameLayout {
    private final AnimationTitleBinding binding;
    private String title;
    private String url;
    private Function0 clickListener;

    public AnimationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AnimationTitleBinding.inflate(LayoutInflater.from(context), this, true);
        title = "";
        TypedArray typedArray =  context.obtainStyledAttributes(attrs, ThemeAttributes.attrIdSet011);
        String stringTitle = typedArray.getString(0);
        // A missing title attribute becomes "", so the text view never receives null.
        this.title = stringTitle != null ? stringTitle : "";
        String stringUrl = typedArray.getString(1);
        this.url = stringUrl != null ? stringUrl : null;
        binding.titleText.setText(title);
        loadAnimationFromUrl();
    }

    private void loadAnimationFromUrl() {
        String animationUrl = url;

        // Only non-empty URLs that start with "http" reach the animation view. Any
        // other value leaves the current animation as it is.
        if (animationUrl != null && !animationUrl.isEmpty() && StringsKt.startsWith(animationUrl, "http", false)) {
            binding.animationView.setAnimationFromUrl(animationUrl);
        }
    }

    public final void setAnimationFromUrl(String animationUrl) {
        this.url = animationUrl;
        loadAnimationFromUrl();
    }

    /**
     * This only stores the listener in clickListener.
     */
    public final void setonClickListener(Function0 listener) {
        this.clickListener = listener;
    }
}
