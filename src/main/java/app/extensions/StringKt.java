/*
 * String helpers for display text and URLs. They collapse runs of spaces into line breaks, make
 * trailing characters smaller with RelativeSizeSpan, add a member_id query parameter, and add
 * resource suffixes when a Context is present. Each helper builds a new String or SpannableString
 * and leaves the input unchanged; the $default bridges supply omitted arguments based on a bit
 * mask.
 */
package app.extensions;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringKt {
   public static final String collapseSpaces(String $this$collapseSpaces) {
      Intrinsics.checkNotNullParameter($this$collapseSpaces, "<this>");
      // Runs of two or more ASCII or ideographic (U+3000) spaces, in any mix, each become one
      // newline, while single spaces stay, e.g. "A  B C" becomes "A\nB C".
      return (new Regex("[ \u3000]{2,}")).replace($this$collapseSpaces, "\n");
   }

   public static final SpannableString shrinkLastChar(String $this$shrinkLastChar, float sizeRatio) {
      Intrinsics.checkNotNullParameter($this$shrinkLastChar, "<this>");
      SpannableString string;
      // Text shorter than two characters gets no span, so an empty or one-character string is
      // returned unstyled.
      if ($this$shrinkLastChar.length() >= 2) {
         string = new SpannableString($this$shrinkLastChar);
         string.setSpan(new RelativeSizeSpan(sizeRatio), string.length() - 1, string.length(), 0);
      } else {
         string = new SpannableString($this$shrinkLastChar);
      }
      return string;
   }

   // Default-argument bridge: each set bit in mask replaces that parameter with its default.
   public static SpannableString shrinkLastChar$default(String text, float sizeRatio, int mask, Object marker) {
      if ((mask & 1) != 0) {
         // The size ratio defaults to 0.75 of the surrounding text size.
         sizeRatio = 0.75F;
      }

      return shrinkLastChar(text, sizeRatio);
   }

   public static final SpannableString shrinkLastChars(
      String $this$shrinkLastChars, int charCount, float sizeRatio
   ) {
      Intrinsics.checkNotNullParameter($this$shrinkLastChars, "<this>");
      SpannableString string;
      // If charCount exceeds the length, no span is added; e.g. "1234" with charCount 2 shrinks
      // only characters 2 and 3.
      if ($this$shrinkLastChars.length() >= charCount) {
         string = new SpannableString($this$shrinkLastChars);
         string.setSpan(new RelativeSizeSpan(sizeRatio), string.length() - charCount, string.length(), 0);
      } else {
         string = new SpannableString($this$shrinkLastChars);
      }
      return string;
   }

   // Default-argument bridge: each set bit in mask replaces that parameter with its default.
   public static SpannableString shrinkLastChars$default(String text, int charCount, float sizeRatio, int mask, Object marker) {
      if ((mask & 1) != 0) {
         charCount = 1;
      }

      if ((mask & 2) != 0) {
         sizeRatio = 0.75F;
      }

      return shrinkLastChars(text, charCount, sizeRatio);
   }

   public static final String appendMemberId(String $this$appendMemberId, String memberId) {
      Intrinsics.checkNotNullParameter($this$appendMemberId, "<this>");
      Intrinsics.checkNotNullParameter(memberId, "memberId");
      // When the text already contains "member_id=" or "&u1=" (case-sensitive), no key is added
      // and memberId is appended directly. Otherwise "&" or "?" is chosen based on an existing
      // "?", e.g. "a?x=1" plus "42" gives "a?x=1&member_id=42" and "a" gives "a?member_id=42".
      return $this$appendMemberId
         + (!StringsKt.contains($this$appendMemberId, "member_id=", false)
               && !StringsKt.contains($this$appendMemberId, "&u1=", false)
            ? (
               StringsKt.contains($this$appendMemberId, "?", false)
                  ? "&member_id="
                  : "?member_id="
            )
            : "")
         + memberId;
   }

   public static final String appendTime(String $this$appendTime, Context context) {
      Intrinsics.checkNotNullParameter($this$appendTime, "<this>");
      // A null context returns the text unchanged instead of failing.
      return context != null ? $this$appendTime + context.getString(R.string.time) : $this$appendTime;
   }

   public static final String appendYen(
      String $this$appendYen, Context context, boolean insertSpace
   ) {
      Intrinsics.checkNotNullParameter($this$appendYen, "<this>");
      String spaceBefore = insertSpace ? " " : "";
      return context != null ? $this$appendYen + spaceBefore + context.getString(R.string.yen) : $this$appendYen;
   }

   // Default-argument bridge: each set bit in mask replaces that parameter with its default.
   public static String appendYen$default(String text, Context context, boolean insertSpace, int mask, Object marker) {
      // Only mask bit 2, for insertSpace, has a default here; the context is always used as
      // passed.
      if ((mask & 2) != 0) {
         insertSpace = false;
      }

      return appendYen(text, context, insertSpace);
   }
}
