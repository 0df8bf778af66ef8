/*
 * Adds styling spans to a SpannableString in place and returns the same object so calls can be
 * chained.
 */
package app.extensions;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class SpannableKt {
   public static final SpannableString colorRanges(
      SpannableString $this$colorRanges, List rangeList, int color
   ) {
      Intrinsics.checkNotNullParameter($this$colorRanges, "<this>");
      Intrinsics.checkNotNullParameter(rangeList, "rangeList");
      Iterator iterator = rangeList.iterator();

      while (iterator.hasNext()) {
         Object element$iv = iterator.next();
         // Each element must be an IntRange; any other element type throws ClassCastException.
         IntProgression it = (IntRange)element$iv;
         // IntRange is inclusive, so the exclusive span end is last + 1; e.g. 2..4 colors
         // characters 2 to 4. A range that runs past the text is skipped, not clipped.
         if (it.getLast() + 1 <= $this$colorRanges.length()) {
            $this$colorRanges.setSpan(
               new ForegroundColorSpan(color), it.getFirst(), it.getLast() + 1, 0
            );
         }
      }

      return $this$colorRanges;
   }

   public static final SpannableString boldRange(
      SpannableString $this$boldRange, int start, int end
   ) {
      Intrinsics.checkNotNullParameter($this$boldRange, "<this>");
      // StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
      // at either edge is not bolded.
      $this$boldRange.setSpan(new StyleSpan(1), start, end, 33);
      return $this$boldRange;
   }
}
