/*
 * Keeps an index within a list's valid positions.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListIndexKt {
   public static final int clampIndex(List $this$clampIndex, int index) {
      Intrinsics.checkNotNullParameter($this$clampIndex, "<this>");
      // An empty list always yields 0; otherwise the index is pinned between 0 and the last index,
      // e.g. size 3 with index 7 gives 2 and index -1 gives 0.
      return $this$clampIndex.isEmpty() ? 0 : (0 > index ? 0 : (index > CollectionsKt.getLastIndex($this$clampIndex) ? CollectionsKt.getLastIndex($this$clampIndex) : index));
   }
}
