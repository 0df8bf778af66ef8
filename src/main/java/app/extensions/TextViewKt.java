/*
 * Sets a TextView's text color from the sign of a BigDecimal, resolving color resources through
 * the view's own Context with ContextCompat. The variants differ in how they treat zero: some
 * group it with positive values (non-negative test), others with negative values
 * (strictly-positive test). They also differ in the color pair they apply. The color-choosing
 * variants return the view for chaining, while the two fixed-color helpers return nothing.
 */
package app.extensions;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import jp.co.belvarix.fxdemo.R;

public abstract class TextViewKt {
   public static final TextView setSignColor(TextView $this$setSignColor, BigDecimal indicator) {
      Intrinsics.checkNotNullParameter($this$setSignColor, "<this>");
      Intrinsics.checkNotNullParameter(indicator, "indicator");
      Context context;
      int colorRes;
      // Zero counts as non-negative here, e.g. 0 gets red9 and -0.01 gets blue14.
      if (NumberFormatKt.isNonNegative(indicator)) {
         context = $this$setSignColor.getContext();
         colorRes = R.color.red9;
      } else {
         context = $this$setSignColor.getContext();
         colorRes = R.color.blue14;
      }
      $this$setSignColor.setTextColor(ContextCompat.getColor(context, colorRes));
      return $this$setSignColor;
   }

   public static final TextView setPositiveSignColor(
      TextView $this$setPositiveSignColor, BigDecimal indicator
   ) {
      Intrinsics.checkNotNullParameter($this$setPositiveSignColor, "<this>");
      Intrinsics.checkNotNullParameter(indicator, "indicator");
      Context context;
      int colorRes;
      // Zero is not positive, so it gets white rather than numberProfitQuickMode.
      if (NumberFormatKt.isPositive(indicator)) {
         context = $this$setPositiveSignColor.getContext();
         colorRes = R.color.numberProfitQuickMode;
      } else {
         context = $this$setPositiveSignColor.getContext();
         colorRes = android.R.color.white;
      }
      $this$setPositiveSignColor.setTextColor(ContextCompat.getColor(context, colorRes));
      return $this$setPositiveSignColor;
   }

   public static final TextView setSignColorAlt(TextView $this$setSignColorAlt, BigDecimal indicator) {
      Intrinsics.checkNotNullParameter($this$setSignColorAlt, "<this>");
      Intrinsics.checkNotNullParameter(indicator, "indicator");
      Context context;
      int colorRes;
      // Same non-negative test as setSignColor, with zero taking violet_red and negative values
      // taking gray18.
      if (NumberFormatKt.isNonNegative(indicator)) {
         context = $this$setSignColorAlt.getContext();
         colorRes = R.color.violet_red;
      } else {
         context = $this$setSignColorAlt.getContext();
         colorRes = R.color.gray18;
      }
      $this$setSignColorAlt.setTextColor(ContextCompat.getColor(context, colorRes));
      return $this$setSignColorAlt;
   }

   public static final TextView setProfitColor(TextView $this$setProfitColor, BigDecimal indicator) {
      Intrinsics.checkNotNullParameter($this$setProfitColor, "<this>");
      Intrinsics.checkNotNullParameter(indicator, "indicator");
      // Zero and negative values fall to white, and only values above zero turn yellow4.
      if (NumberFormatKt.isPositive(indicator)) {
         setYellowText($this$setProfitColor);
      } else {
         setWhiteText($this$setProfitColor);
      }

      return $this$setProfitColor;
   }

   public static final void setWhiteText(TextView $this$setWhiteText) {
      Intrinsics.checkNotNullParameter($this$setWhiteText, "<this>");
      // android.R.color.white is the platform resource, not an app resource.
      $this$setWhiteText.setTextColor(
         ContextCompat.getColor($this$setWhiteText.getContext(), android.R.color.white)
      );
   }

   public static final void setYellowText(TextView $this$setYellowText) {
      Intrinsics.checkNotNullParameter($this$setYellowText, "<this>");
      $this$setYellowText.setTextColor(
         ContextCompat.getColor($this$setYellowText.getContext(), R.color.yellow4)
      );
   }
}
