package app.extensions;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import fc.m_2;

import java.util.Iterator;
import java.util.List;

import kc.c_2;
import kc.e_2;

public abstract class SpannableKt {
   /**
    * Each range is treated as inclusive, so its end gets +1 for the exclusive span end.
    */
   public static final SpannableString colorRanges(
      SpannableString $this$colorRanges, List rangeList, int color
   ) {
      m_2.g($this$colorRanges, "<this>");
      m_2.g(rangeList, "rangeList");
      Iterator iterator = rangeList.iterator();

      while (iterator.hasNext()) {
         Object element$iv = iterator.next();
         c_2 it = (e_2)element$iv;
         // Ranges that run past the text are skipped rather than raising an error; a start before
         // zero is not checked.
         if (it.c() + 1 <= $this$colorRanges.length()) {
            $this$colorRanges.setSpan(
               new ForegroundColorSpan(color), it.a(), it.c() + 1, 0
            );
         }
      }

      return $this$colorRanges;
   }

   public static final SpannableString boldRange(
      SpannableString $this$boldRange, int start, int end
   ) {
      m_2.g($this$boldRange, "<this>");
      // Style 1 is bold; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
      // bolded.
      $this$boldRange.setSpan(new StyleSpan(1), start, end, 33);
      return $this$boldRange;
   }
}
