/*
 * Container that inflates the progress indicator layout into itself once, at construction.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ProgressIndicatorBinding;

public final class ProgressIndicatorView extends FrameLayout {

    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        // The two-argument constructor delegates with a default style attribute of 0, so XML
        // inflation goes through the same path.
        this(context, attrs, 0);
    }

    public ProgressIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProgressIndicatorBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
    }
}
