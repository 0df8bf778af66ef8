/*
 * Supplies the rows of the rate-list home-screen widget. onCreate obtains the database client, and
 * onDataSetChanged then reads every stored widget rate and its chart entries into rankings.
 * getCount and getViewAt build one RemoteViews row per entry of that list. Each row shows the pair
 * label, flag, current rate, change since the start rate coloured up, down or unchanged, high and
 * low, and a chart drawn off-screen and sent as a bitmap. onDataSetChanged depends on onCreate
 * having run, since it uses databaseClient.
 */
package jp.co.belvarix.fxdemo.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.WidgetRate;
import jp.co.belvarix.fxdemo.data.database.WidgetRateChart;
import jp.co.belvarix.fxdemo.data.database.WidgetRateChartDao;
import jp.co.belvarix.fxdemo.data.database.WidgetRateDao;

import kotlin.collections.CollectionsKt;

import app.extensions.NumberFormatKt;
import app.extensions.StringKt;
import app.widget.RateChartView;
import app.widget.RateItemData;

public final class RateListViewsFactory implements RemoteViewsService.RemoteViewsFactory {
   private DatabaseClient databaseClient;
   private final Context context;
   private final int appWidgetId;
   private final int chartWidth;
   private final int chartHeight;
   /**
    * Holds RateItemData and is replaced whole on each refresh, never changed in place.
    */
   private List rankings;

   public RateListViewsFactory(Context context, Intent intent) {
      this.context = context;
      // Defaults to 0 when the intent or its extra is missing.
      this.appWidgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
      this.chartWidth = (int)context.getResources().getDimension(R.dimen.widget_chart_width);
      this.chartHeight = (int)context.getResources().getDimension(R.dimen.widget_chart_height);
      this.rankings = new ArrayList();
   }

   /**
    * Example: with 3 rows, position 2 is last. An empty list returns false.
    */
   private final boolean isLastItem(int position) {
      return !this.rankings.isEmpty() && this.rankings.size() == position + 1;
   }

   @Override
   public int getCount() {
      return this.rankings.size();
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public RemoteViews getLoadingView() {
      return new RemoteViews(this.context.getPackageName(), R.layout.list_item_widget_rate_list);
   }

   @Override
   public RemoteViews getViewAt(int position) {
      RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.list_item_widget_rate_list);
      // A position outside the list yields null, and the row then shows only its progress bar.
      RateItemData item = (RateItemData)CollectionsKt.getOrNull(this.rankings, position);
      if (item == null) {
         views.setViewVisibility(R.id.progressBar, 0);
         return views;
      }

      views.setViewVisibility(R.id.progressBar, 8);
      CurrencyWidgetUtils.Companion utils = CurrencyWidgetUtils.companion;
      views.setTextViewText(R.id.tvCurrencyPairLabel, utils.getPairLabel(item.getName()));
      views.setImageViewResource(R.id.imgCurrencyPairFlag, utils.getFlagResource(item.getName()));
      Object highestEntry = null;
      RateChartView chartView = null;

      try {
         // If construction throws, chartView stays null and every chart step below is skipped.
         chartView = new RateChartView(this.context, null, 0, 6, null);
      } catch (Exception e) {
         // the row is still shown without a chart
      }

      if (chartView != null) {
         // Measure and layout give the view a chartWidth by chartHeight size, which captureBitmap
         // then reads.
         chartView.measure(this.chartWidth, this.chartHeight);
      }

      if (chartView != null) {
         chartView.layout(0, 0, this.chartWidth, this.chartHeight);
      }

      // The formatting is applied inside out: scale 3, then the yen suffix, then the last
      // character shrunk at 0.75.
      views.setTextViewText(R.id.tvRate, StringKt.shrinkLastChar(StringKt.appendYen(NumberFormatKt.formatScaled(item.getRate(), 3), this.context, false), 0.75F));
      if (!item.getChartEntryList().isEmpty()) {
         // The change runs from the start rate to the last chart entry, not to item.getRate().
         // Example: a start of 150.000 and a last entry of 150.250 give +0.250 and take the up
         // branch.
         BigDecimal diff = ((WidgetRateChart)CollectionsKt.last(item.getChartEntryList())).getRate().subtract(item.getStartRate());
         views.setTextViewText(R.id.tvRateDiff, StringKt.shrinkLastChar(StringKt.appendYen(NumberFormatKt.formatJapanese(diff, true, true, 3), this.context, false), 0.75F));
         int textColor;
         boolean notFalling;
         // notFalling is true for a rise or no change and false only for a fall, and it is passed
         // on to setChartData.
         if (diff.compareTo(BigDecimal.ZERO) > 0) {
            views.setInt(R.id.tvRateDiff, "setTextColor", ContextCompat.getColor(this.context, R.color.widgetRateUp));
            views.setInt(R.id.tvRate, "setBackgroundResource", R.drawable.shape_widget_rate_up);
            textColor = ContextCompat.getColor(this.context, R.color.widgetRateUpDownText);
            views.setTextColor(R.id.tvRate, textColor);
            notFalling = true;
         } else if (diff.compareTo(BigDecimal.ZERO) != 0) {
            views.setInt(R.id.tvRateDiff, "setTextColor", ContextCompat.getColor(this.context, R.color.widgetRateDown));
            views.setInt(R.id.tvRate, "setBackgroundResource", R.drawable.shape_widget_rate_down);
            views.setTextColor(R.id.tvRate, ContextCompat.getColor(this.context, R.color.widgetRateUpDownText));
            notFalling = false;
         } else {
            views.setInt(R.id.tvRateDiff, "setTextColor", ContextCompat.getColor(this.context, R.color.widgetRateNoChangeBg));
            views.setInt(R.id.tvRate, "setBackgroundResource", R.drawable.shape_widget_rate_not_change);
            textColor = ContextCompat.getColor(this.context, R.color.widgetRateNoChangeText);
            views.setTextColor(R.id.tvRate, textColor);
            notFalling = true;
         }

         if (chartView != null) {
            List entries = item.getChartEntryList();
            // lowest chart rate, falling back to the item's minimum
            Iterator minIterator = item.getChartEntryList().iterator();
            Object lowestEntry;
            if (!minIterator.hasNext()) {
               lowestEntry = null;
            } else {
               lowestEntry = minIterator.next();
               if (minIterator.hasNext()) {
                  Comparable lowest = ((WidgetRateChart)lowestEntry).getRate();
                  do {
                     Object next = minIterator.next();
                     Comparable nextRate = ((WidgetRateChart)next).getRate();
                     // Only a strictly smaller rate replaces the current pick, so on a tie the
                     // earliest entry wins.
                     if (lowest.compareTo(nextRate) > 0) {
                        lowestEntry = next;
                        lowest = nextRate;
                     }
                  } while (minIterator.hasNext());
               }
            }

            WidgetRateChart lowestChart = (WidgetRateChart)lowestEntry;
            BigDecimal lowRate;
            // The list is non-empty inside this branch, so only a null rate on the chosen entry
            // reaches the fallback.
            if (lowestChart == null || (lowRate = lowestChart.getRate()) == null) {
               lowRate = item.getMinRate();
            }

            // highest chart rate, falling back to the item's maximum
            Iterator maxIterator = item.getChartEntryList().iterator();
            if (maxIterator.hasNext()) {
               highestEntry = maxIterator.next();
               if (maxIterator.hasNext()) {
                  Comparable highest = ((WidgetRateChart)highestEntry).getRate();
                  do {
                     Object next = maxIterator.next();
                     Comparable nextRate = ((WidgetRateChart)next).getRate();
                     // Only a strictly larger rate replaces the pick, so ties keep the earliest
                     // entry.
                     if (highest.compareTo(nextRate) < 0) {
                        highestEntry = next;
                        highest = nextRate;
                     }
                  } while (maxIterator.hasNext());
               }
            }

            WidgetRateChart highestChart = (WidgetRateChart)highestEntry;
            BigDecimal highRate;
            if (highestChart == null || (highRate = highestChart.getRate()) == null) {
               highRate = item.getMaxRate();
            }

            // Example: entries 150.1, 149.8 and 150.3 give a low of 149.8 and a high of 150.3, so
            // the chart range comes from the entries rather than the item's min and max.
            chartView.setChartData(entries, lowRate, highRate, item.getStartRate(), notFalling);
         }

         if (chartView != null) {
            // This runs only for a non-empty chart list; otherwise imgChart is left unset for this
            // row.
            Bitmap bitmap = CurrencyWidgetUtils.companion.captureBitmap(chartView);
            if (bitmap != null) {
               views.setImageViewBitmap(R.id.imgChart, bitmap);
            }
         }
      }

      // The high and low labels always come from the item's max and min, even when the chart range
      // came from the entries.
      views.setTextViewText(R.id.tvRateHighest, NumberFormatKt.formatScaled(item.getMaxRate(), 3));
      views.setTextViewText(R.id.tvRateLowest, NumberFormatKt.formatScaled(item.getMinRate(), 3));
      // An empty fill-in intent merges with the provider's click template, so every row sends the
      // same broadcast.
      views.setOnClickFillInIntent(R.id.containerRankItem, new Intent());
      if (this.isLastItem(position)) {
         // The last row's background becomes transparent; other rows keep the layout's background.
         views.setInt(R.id.containerRankItem, "setBackgroundResource", android.R.color.transparent);
      }

      return views;
   }

   @Override
   public int getViewTypeCount() {
      return 1;
   }

   @Override
   public boolean hasStableIds() {
      // Ids are positions, so the stable ids assume each row keeps its position across refreshes.
      return true;
   }

   @Override
   public void onCreate() {
      // This must run before onDataSetChanged, which dereferences databaseClient.
      this.databaseClient = DatabaseClient.Companion.getInstance(this.context);
   }

   @Override
   public void onDataSetChanged() {
      // The DAO reads here are synchronous, and the framework calls this method on a background
      // thread where blocking queries are allowed.
      WidgetRateDao widgetRateDao = this.databaseClient.getWidgetRateDao();
      WidgetRateChartDao widgetRateChartDao = this.databaseClient.getWidgetRateChartDao();
      List items = new ArrayList();

      for (WidgetRate rate : widgetRateDao.getWidgetRateList()) {
         // Each stored rate costs one chart query, so n rates cost n+1 queries.
         List<WidgetRateChart> charts = widgetRateChartDao.getWidgetRateChartListByName(rate.getName());
         items.add(new RateItemData(rate.getName(), rate.getRate(), rate.getStartRate(), rate.getMaxRate(), rate.getMinRate(), charts));
      }

      // The list is assigned only after it is complete, so readers see either the old list or the
      // whole new one.
      this.rankings = items;
   }

   @Override
   public void onDestroy() {
   }
}
