package app.extensions;

import fc.m_2;

import java.util.List;

import vb.h_2;

public abstract class ListIndexKt {
   /**
    * Gives an index always inside the list, clamping negatives to 0 and large values to the last
    * index; an empty list yields 0, which is still not a valid index.
    */
   public static final int clampIndex(List $this$clampIndex, int index) {
      m_2.g($this$clampIndex, "<this>");
      return $this$clampIndex.isEmpty() ? 0 : (0 > index ? 0 : (index > h_2.e($this$clampIndex) ? h_2.e($this$clampIndex) : index));
   }
}
