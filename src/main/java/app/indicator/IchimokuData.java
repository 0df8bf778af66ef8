/*
 * Holds five Ichimoku chart series as lists of chart entries, plus a map keyed by integer index
 * with float values, as one immutable value object. The primary constructor rejects nulls and
 * keeps the given references without copying them. A second constructor takes a bitmask saying
 * which arguments to replace with empty collections, then delegates to the primary one. The
 * no-argument constructor uses that bitmask form to build an instance where everything is empty.
 * equals, hashCode and toString walk all six fields in declaration order.
 */
package app.indicator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.data.Entry;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class IchimokuData {
   /**
    * Fields are raw types, and the getters below expose them as List<Entry> and Map<Integer,
    * Float>, so element types are not checked when an instance is built.
    */
   private final List baseLine;
   private final List conversionLine;
   private final List leadingSpanALine;
   private final List leadingSpanBLine;
   private final List laggingSpanLine;
   private final Map cloudBottomIndexValueMap;

    public IchimokuData( List baseLine, List conversionLine, List leadingSpanALine, List leadingSpanBLine, List laggingSpanLine, Map cloudBottomIndexValueMap) {
        Intrinsics.checkNotNullParameter(baseLine, "baseLine");
        Intrinsics.checkNotNullParameter(conversionLine, "conversionLine");
        Intrinsics.checkNotNullParameter(leadingSpanALine, "leadingSpanALine");
        Intrinsics.checkNotNullParameter(leadingSpanBLine, "leadingSpanBLine");
        Intrinsics.checkNotNullParameter(laggingSpanLine, "laggingSpanLine");
        Intrinsics.checkNotNullParameter(cloudBottomIndexValueMap, "cloudBottomIndexValueMap");
        this.baseLine = baseLine;
        this.conversionLine = conversionLine;
        this.leadingSpanALine = leadingSpanALine;
        this.leadingSpanBLine = leadingSpanBLine;
        this.laggingSpanLine = laggingSpanLine;
        this.cloudBottomIndexValueMap = cloudBottomIndexValueMap;
   }

    // Each bit set in mask replaces the matching argument with an empty list or map.
    public IchimokuData(List baseLine,  List conversionLine,  List leadingSpanALine,  List leadingSpanBLine,  List laggingSpanLine,  Map cloudBottomIndexValueMap, int mask,  DefaultConstructorMarker marker) {
      // Example: mask 5 sets bits 1 and 4, so baseLine and leadingSpanALine become empty lists
      // whatever was passed. The other four arguments pass through unchanged and must be non-null,
      // or the primary constructor throws.
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : baseLine,
            (mask & 2) != 0 ? CollectionsKt.emptyList() : conversionLine,
            (mask & 4) != 0 ? CollectionsKt.emptyList() : leadingSpanALine,
            (mask & 8) != 0 ? CollectionsKt.emptyList() : leadingSpanBLine,
            (mask & 16) != 0 ? CollectionsKt.emptyList() : laggingSpanLine,
            (mask & 32) != 0 ? MapsKt.emptyMap() : cloudBottomIndexValueMap);
   }

    // No-argument form: every parameter takes its default (empty lists and map).
    public IchimokuData() {
        // 63 is 1+2+4+8+16+32, all six bits, so each null here is swapped for an empty list or map
        // before the null checks run.
        this(null, null, null, null, null, null, 63, null);
    }

   public final List<Entry> getBaseLine() {
      return this.baseLine;
   }

   public final Map<Integer, Float> getCloudBottomIndexValueMap() {
      return this.cloudBottomIndexValueMap;
   }

   public final List<Entry> getConversionLine() {
      return this.conversionLine;
   }

   public final List<Entry> getLaggingSpanLine() {
      return this.laggingSpanLine;
   }

   public final List<Entry> getLeadingSpanALine() {
      return this.leadingSpanALine;
   }

   @Override
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IchimokuData)) {
         return false;
      } else {
    IchimokuData that = (IchimokuData) other;
         // Comparison stops at the first differing field; the map is compared last, by Map.equals,
         // so its key-value pairs matter and its iteration order does not.
         if (!Intrinsics.areEqual(this.baseLine, that.baseLine)) {
            return false;
         } else if (!Intrinsics.areEqual(this.conversionLine, that.conversionLine)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leadingSpanALine, that.leadingSpanALine)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leadingSpanBLine, that.leadingSpanBLine)) {
            return false;
         } else if (!Intrinsics.areEqual(this.laggingSpanLine, that.laggingSpanLine)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cloudBottomIndexValueMap, that.cloudBottomIndexValueMap);
         }
      }
   }

   public final List<Entry> getLeadingSpanBLine() {
      return this.leadingSpanBLine;
   }

   @Override
   public int hashCode() {
      // Same 31-multiplier fold as the other value types, over six fields; adding or removing a
      // field means updating this, equals and toString together.
      return ((((this.baseLine.hashCode() * 31 + this.conversionLine.hashCode()) * 31 + this.leadingSpanALine.hashCode()) * 31 + this.leadingSpanBLine.hashCode()) * 31 + this.laggingSpanLine.hashCode()) * 31 + this.cloudBottomIndexValueMap.hashCode();
   }

   @Override
   public String toString() {
      return "IchimokuData(baseLine=" + this.baseLine + ", conversionLine=" + this.conversionLine + ", leadingSpanALine=" + this.leadingSpanALine + ", leadingSpanBLine=" + this.leadingSpanBLine + ", laggingSpanLine=" + this.laggingSpanLine + ", cloudBottomIndexValueMap=" + this.cloudBottomIndexValueMap + ")";
   }
}
