/*
 * Compound view that inflates its bound layout into itself. When the layout's XML attributes name
 * a drawable resource, it shows that drawable in the content info image. The resource id is read
 * once, at construction.
 */
package jp.co.belvarix.fxdemo.view.study;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.StudyContentInfoBoxBinding;

import app.theme.ThemeAttributes;

public final class StudyContentInfoBox extends FrameLayout {

    private final StudyContentInfoBoxBinding binding;
    private final int styleResId;

    public StudyContentInfoBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, ThemeAttributes.StudyContentInfoBox);
        // Index 0 of the styleable array holds the drawable reference. -1 marks an absent
        // attribute, and applyImage treats it as "leave the image unchanged".
        this.styleResId = styledAttributes.getResourceId(0, -1);
        styledAttributes.recycle();
        StudyContentInfoBoxBinding inflate = StudyContentInfoBoxBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        applyImage();
    }

    private final void applyImage() {
        int i = this.styleResId;
        if (i != -1) {
            this.binding.contentInfoImage.setImageResource(i);
        }
    }
}
