/*
 * Home-screen widget provider for the rate list. onUpdate wires each widget's list to
 * RateListWidgetService, sets an empty view and a broadcast click template, and starts a rate
 * fetch that reloads the list when it finishes. Taps on any row come back to onReceive as the
 * custom action, which launches SplashActivity. An options change only toggles the title, based on
 * the widget's maximum height.
 */
package jp.co.belvarix.fxdemo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.SplashActivity;

import kotlin.Unit;

import app.extensions.LogKt;
import app.widget.WidgetRateFetcher;

public final class RateListWidgetProvider extends AppWidgetProvider {
   public static final Companion companion = new Companion();
   private final String tag = "RateListWidgetProvider";

   private final void updateTitleVisibility(Bundle options, RemoteViews views) {
      // The title shows at a reported maximum height of 210 or more and is hidden below that.
      // Example: 200 hides it.
      views.setViewVisibility(R.id.titleContainer, options.getInt("appWidgetMaxHeight") >= 210 ? 0 : 8);
   }

   private final void refreshWidgets(Context context, AppWidgetManager manager, int[] appWidgetIds) {
      (new WidgetRateFetcher(context)).fetch(() -> {
         if (manager != null) {
            manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView);
         }
         return Unit.INSTANCE;
      });
   }

   @Override
   public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle options) {
      if (context != null && options != null) {
         RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_rate_list_full);
         this.updateTitleVisibility(options, views);
         if (manager != null) {
            // A partial update merges only the title visibility, keeping the remote adapter set by
            // onUpdate.
            manager.partiallyUpdateAppWidget(appWidgetId, views);
         }
      }

   }

   @Override
   public void onReceive(Context context, Intent intent) {
      try {
         if ("jp.co.belvarix.fxdemo.widget.RateListWidgetProvider".equals(intent != null ? intent.getAction() : null)) {
            Intent launchIntent = new Intent(context, SplashActivity.class);
            launchIntent.setData(Uri.parse(launchIntent.toUri(1)));
            // The activity starts at once from the broadcast. send can throw the checked
            // CanceledException, which sneakyThrow rethrows.
            PendingIntent.getActivity(context, 0, launchIntent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0).send();
         }

         // super runs for every action, so the standard widget broadcasts still reach onUpdate and
         // the other callbacks.
         super.onReceive(context, intent);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
      if (appWidgetIds != null && context != null) {
         for (int appWidgetId : appWidgetIds) {
            LogKt.logMessage("zzz RateListWidgetProvider appWidgetId " + appWidgetId);
            // Every pass of the loop refreshes all the ids, so n widgets start n fetches.
            this.refreshWidgets(context, manager, appWidgetIds);
            Intent serviceIntent = new Intent(context, RateListWidgetService.class);
            serviceIntent.putExtra("appWidgetId", appWidgetId);
            // Intent equality ignores extras. Encoding the whole intent, including its
            // appWidgetId, as its data makes each widget's service intent distinct.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(1)));
            Intent clickIntent = new Intent(context, RateListWidgetProvider.class);
            clickIntent.setAction("jp.co.belvarix.fxdemo.widget.RateListWidgetProvider");
            // Request code 0 with a fixed action makes all widgets share a single broadcast
            // PendingIntent.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, clickIntent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_rate_list_full);
            views.setRemoteAdapter(R.id.listView, serviceIntent);
            views.setEmptyView(R.id.listView, R.id.tvEmptyList);
            views.setPendingIntentTemplate(R.id.listView, broadcast);
            if (manager != null) {
               Bundle options = manager.getAppWidgetOptions(appWidgetId);
               if (options != null) {
                  this.updateTitleVisibility(options, views);
               }
            }

            if (manager != null) {
               manager.updateAppWidget(appWidgetId, views);
            }
         }
      }

   }

   // rethrows checked exceptions (such as PendingIntent.CanceledException) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable propagates unchanged and no RuntimeException
      // is ever returned.
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
