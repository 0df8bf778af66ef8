/*
 * Bundles five parallel series of Bollinger band values (two upper, a middle and two lower) into
 * one immutable value object with value-based equality. The constructor rejects any null list, and
 * each getter returns the same list reference the constructor received. Nothing is copied, so if a
 * caller later changes a list it passed in, what this object reports and its hash change with it.
 * equals, hashCode and toString all walk the fields in the same fixed order: upper 2, upper 1,
 * middle, lower 1, lower 2.
 */
package app.indicator;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BollingerBandData {
   private final List bollingerUpper2TimeSdEntries;
   private final List bollingerUpper1TimeSdEntries;
   private final List bollingerMiddleBandEntries;
   private final List bollingerLower1TimeSdEntries;
   private final List bollingerLower2TimeSdEntries;

    public BollingerBandData( List bollingerUpper2TimeSdEntries, List bollingerUpper1TimeSdEntries, List bollingerMiddleBandEntries, List bollingerLower1TimeSdEntries, List bollingerLower2TimeSdEntries) {
        // Each check throws before any field is assigned and names the offending parameter. So a
        // constructed instance never holds a null list, and hashCode can call hashCode on every
        // field without a null guard.
        Intrinsics.checkNotNullParameter(bollingerUpper2TimeSdEntries, "bollingerUpper2TimeSdEntries");
        Intrinsics.checkNotNullParameter(bollingerUpper1TimeSdEntries, "bollingerUpper1TimeSdEntries");
        Intrinsics.checkNotNullParameter(bollingerMiddleBandEntries, "bollingerMiddleBandEntries");
        Intrinsics.checkNotNullParameter(bollingerLower1TimeSdEntries, "bollingerLower1TimeSdEntries");
        Intrinsics.checkNotNullParameter(bollingerLower2TimeSdEntries, "bollingerLower2TimeSdEntries");
        this.bollingerUpper2TimeSdEntries = bollingerUpper2TimeSdEntries;
        this.bollingerUpper1TimeSdEntries = bollingerUpper1TimeSdEntries;
        this.bollingerMiddleBandEntries = bollingerMiddleBandEntries;
        this.bollingerLower1TimeSdEntries = bollingerLower1TimeSdEntries;
        this.bollingerLower2TimeSdEntries = bollingerLower2TimeSdEntries;
   }

   public final List getBollingerLower1TimeSdEntries() {
      return this.bollingerLower1TimeSdEntries;
   }

   public final List getBollingerLower2TimeSdEntries() {
      return this.bollingerLower2TimeSdEntries;
   }

   public final List getBollingerMiddleBandEntries() {
      return this.bollingerMiddleBandEntries;
   }

   public final List getBollingerUpper1TimeSdEntries() {
      return this.bollingerUpper1TimeSdEntries;
   }

   public final List getBollingerUpper2TimeSdEntries() {
      return this.bollingerUpper2TimeSdEntries;
   }

   @Override
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BollingerBandData)) {
         return false;
      } else {
    BollingerBandData that = (BollingerBandData) other;
         // Lists compare element by element through their own equals, so two instances built from
         // distinct but equal lists are equal; the chain returns false at the first band that
         // differs.
         if (!Intrinsics.areEqual(this.bollingerUpper2TimeSdEntries, that.bollingerUpper2TimeSdEntries)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bollingerUpper1TimeSdEntries, that.bollingerUpper1TimeSdEntries)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bollingerMiddleBandEntries, that.bollingerMiddleBandEntries)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bollingerLower1TimeSdEntries, that.bollingerLower1TimeSdEntries)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.bollingerLower2TimeSdEntries, that.bollingerLower2TimeSdEntries);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the five list hashes with multiplier 31 in field order; with list hashes 1, 2, 3, 4,
      // 5 the running value goes 33, 1026, 31810, then 986115. Int overflow wraps silently.
      return (((this.bollingerUpper2TimeSdEntries.hashCode() * 31 + this.bollingerUpper1TimeSdEntries.hashCode()) * 31 + this.bollingerMiddleBandEntries.hashCode()) * 31 + this.bollingerLower1TimeSdEntries.hashCode()) * 31 + this.bollingerLower2TimeSdEntries.hashCode();
   }

   @Override
   public String toString() {
      // Each list is printed through its own toString, so the text grows with the number of
      // entries held.
      return "BollingerBandData(bollingerUpper2TimeSdEntries=" + this.bollingerUpper2TimeSdEntries + ", bollingerUpper1TimeSdEntries=" + this.bollingerUpper1TimeSdEntries + ", bollingerMiddleBandEntries=" + this.bollingerMiddleBandEntries + ", bollingerLower1TimeSdEntries=" + this.bollingerLower1TimeSdEntries + ", bollingerLower2TimeSdEntries=" + this.bollingerLower2TimeSdEntries + ")";
   }
}
