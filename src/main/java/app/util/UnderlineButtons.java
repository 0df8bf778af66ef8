/*
 * Underlines the whole label of a button through the shared UnderlineHelper instance.
 */
package app.util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UnderlineButtons
{
    public static final class UnderlineHelper {
        public UnderlineHelper(DefaultConstructorMarker marker) {
            this();
        }

        private UnderlineHelper() {
        }

        public final void setUnderlinedText(Button button, String text) {
            // Throws at once on a null button, before any span is built.
            Intrinsics.checkNotNullParameter(button, "button");

            // A null text becomes an empty label; the UnderlineSpan runs from index 0 to the full
            // length, with no span flags.
            SpannableString spannableString = new SpannableString(text == null ? "" : text);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            button.setText(spannableString);
        }
    }

    public static final UnderlineHelper helper = new UnderlineHelper(null);
}
