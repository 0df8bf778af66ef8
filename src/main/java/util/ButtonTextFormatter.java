/*
 * Exposes one shared Companion whose apply method underlines the whole label, shaped like a Kotlin
 * companion object so Java callers write ButtonTextFormatter.instance.apply(view, text).
 */
package util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Sets a button label underlined in full, as app.util.UnderlineButtons does, for any TextView.
 */
public final class ButtonTextFormatter {

    public static final class Companion {

        private Companion() {
        }

        public final void apply(TextView target, String text) {
            // A null text is shown as empty.
            SpannableString spannableString = new SpannableString(text == null ? "" : text);
            // The span runs from 0 to the full length, so every character is underlined; flag 0
            // sets no span mode.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            target.setText(spannableString);
        }
    }

    public static final Companion instance = new Companion();

    private ButtonTextFormatter() {
    }
}
