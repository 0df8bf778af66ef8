/*
 * Holds an x position together with a gain value and a loss value as an immutable triple, compared
 * and hashed by the exact bits of its three floats.
 */
package app.indicator;

import kotlin.jvm.internal.Intrinsics;

public final class GainLossEntry {
   private final float xValue;
   private final float gainValue;
   private final float lossValue;

    public GainLossEntry(float xValue, float gainValue, float lossValue) {
      super();
      this.xValue = xValue;
      this.gainValue = gainValue;
      this.lossValue = lossValue;
   }

   public final float getGainValue() {
      return this.gainValue;
   }

   public final float getLossValue() {
      return this.lossValue;
   }

   public final float getXValue() {
      return this.xValue;
   }

   @Override
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GainLossEntry)) {
         return false;
      } else {
    GainLossEntry that = (GainLossEntry) other;
         // Boxing the floats makes each check use Float.equals, so NaN equals NaN and 0.0f differs
         // from -0.0f, unlike the == operator.
         if (!Intrinsics.areEqual((Object) this.xValue, that.xValue)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.gainValue, that.gainValue)) {
            return false;
         } else {
            return Intrinsics.areEqual((Object) this.lossValue, that.lossValue);
         }
      }
   }

   @Override
   public int hashCode() {
      // floatToIntBits matches Float.equals, so equal entries always hash alike, including the NaN
      // and signed-zero cases.
      return (Float.floatToIntBits(this.xValue) * 31 + Float.floatToIntBits(this.gainValue)) * 31 + Float.floatToIntBits(this.lossValue);
   }

   @Override
   public String toString() {
      return "GainLossEntry(x=" + this.xValue + ", gain=" + this.gainValue + ", loss=" + this.lossValue + ")";
   }
}
