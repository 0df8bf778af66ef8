/*
 * Maps a lowercase currency-pair key to a flag drawable and a display label for the rate widget,
 * and renders a view into a bitmap. Both lookups start from the USD/JPY value and overwrite it
 * only on a recognised key, so an unknown key falls back to USD/JPY. The label table covers more
 * pairs than the flag table.
 */
package jp.co.belvarix.fxdemo.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import jp.co.belvarix.fxdemo.R;

public abstract class CurrencyWidgetUtils {
   public static final Companion companion = new Companion();

   public static final class Companion {
      private Companion() {
      }

      /**
       * The view must already be measured and laid out, because the bitmap takes its current width
       * and height. Bitmap.createBitmap throws when either dimension is zero.
       */
      public final Bitmap captureBitmap(View view) {
         Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
         view.draw(new Canvas(bitmap));
         return bitmap;
      }

      /**
       * Example: "cadjpy" has a label but no case here, so it gets the USD/JPY flag. A null name
       * throws NullPointerException from the string switch.
       */
      public final int getFlagResource(String name) {
         int resId = R.drawable.widget_currency_pair_usd_jpy;
         switch (name) {
            case "audjpy":
               resId = R.drawable.widget_currency_pair_aud_jpy;
               break;
            case "eurjpy":
               resId = R.drawable.widget_currency_pair_eur_jpy;
               break;
            case "gbpjpy":
               resId = R.drawable.widget_currency_pair_gbp_jpy;
               break;
            case "nzdjpy":
               resId = R.drawable.widget_currency_pair_nzd_jpy;
               break;
            case "usdjpy":
               break;
            case "zarjpy":
               resId = R.drawable.widget_currency_pair_zar_jpy;
               break;
            default:
               break;
         }

         return resId;
      }

      /**
       * Matching is exact and case-sensitive, so "EURJPY" reaches default and returns "USD/JPY".
       */
      public final String getPairLabel(String name) {
         String label = "USD/JPY";
         switch (name) {
            case "audjpy":
               label = "AUD/JPY";
               break;
            case "cadjpy":
               label = "CAD/JPY";
               break;
            case "chfjpy":
               label = "CHF/JPY";
               break;
            case "chnjpy":
               label = "CHN/JPY";
               break;
            case "eurjpy":
               label = "EUR/JPY";
               break;
            case "gbpjpy":
               label = "GBP/JPY";
               break;
            case "hkdjpy":
               label = "HKD/JPY";
               break;
            case "nzdjpy":
               label = "NZD/JPY";
               break;
            case "tryjpy":
               label = "TRY/JPY";
               break;
            case "usdjpy":
               break;
            case "zarjpy":
               label = "ZAR/JPY";
               break;
            default:
               break;
         }

         return label;
      }
   }
}
