/*
 * Pairs a MACD line and a signal line, each a list of chart entries, with an optional CrossSignals
 * value, as an immutable value object. The two lists are null-checked but crossoverEntries is not,
 * so equals and hashCode both handle a null there.
 */
package app.indicator;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

import indicators.CrossSignals;

public final class MacdData {
   private final List macd;
   private final List signal;
   /**
    * May be null; getCrossoverEntries returns it as is, so callers must check it before use.
    */
   private final CrossSignals crossoverEntries;

    public MacdData( List macd, List signal, CrossSignals crossoverEntries) {
        Intrinsics.checkNotNullParameter(macd, "macd");
        Intrinsics.checkNotNullParameter(signal, "signal");
        this.macd = macd;
        this.signal = signal;
        this.crossoverEntries = crossoverEntries;
   }

   public final CrossSignals getCrossoverEntries() {
      return this.crossoverEntries;
   }

   public final List<Entry> getMacd() {
      return this.macd;
   }

   public final List<Entry> getSignal() {
      return this.signal;
   }

   @Override
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MacdData)) {
         return false;
      } else {
    MacdData that = (MacdData) other;
         if (!Intrinsics.areEqual(this.macd, that.macd)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signal, that.signal)) {
            return false;
         } else {
            // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
            // unequal, without calling equals on a null reference.
            return Intrinsics.areEqual(this.crossoverEntries, that.crossoverEntries);
         }
      }
   }

   @Override
   public int hashCode() {
      // The 31 multiplier is applied before the crossover hash is added, matching the fold used in
      // the other value types; a null crossover contributes 0.
      int listsHash = (this.macd.hashCode() * 31 + this.signal.hashCode()) * 31;
      int crossoverHash;
      if (this.crossoverEntries == null) {
         crossoverHash = 0;
      } else {
         crossoverHash = this.crossoverEntries.hashCode();
      }

      return listsHash + crossoverHash;
   }

   @Override
   public String toString() {
      return "MacdData(macd=" + this.macd + ", signal=" + this.signal + ", crossoverEntries=" + this.crossoverEntries + ")";
   }
}
