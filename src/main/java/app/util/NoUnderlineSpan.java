/*
 * Clickable text span drawn without an underline. Its click does nothing until a subclass
 * overrides onClick.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class NoUnderlineSpan extends ClickableSpan {

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
