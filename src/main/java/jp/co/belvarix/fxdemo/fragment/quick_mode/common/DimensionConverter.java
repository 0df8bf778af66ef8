/*
 * Converts dp to pixels by multiplying by the display density of the stored context; for example,
 * 16 dp at density 2.0 gives 32.0 px.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionConverter {
  private final Context context;

  public DimensionConverter(Context applicationContext) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    this.context = applicationContext;
  }

  public final float dpToPx(int dp) {
    return (float) dp * context.getResources().getDisplayMetrics().density;
  }
}
