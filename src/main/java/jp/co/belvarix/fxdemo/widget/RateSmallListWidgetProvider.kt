/*
 * Renders a home-screen widget listing three currency pairs, each row with label, flag, current
 * rate and the change from a start rate. Tapping anywhere on the widget opens the splash activity.
 * On update, the rendering is handed as a callback to WidgetRateFetcher.fetch, and it then reads
 * stored rates and chart points from the database and builds RemoteViews for every widget id. Each
 * row is described by a RateViewData entry in rateViews, whose order matches rows 1 to 3 of the
 * layout. The sign of the change picks the up, unchanged or down colours for both the rate and the
 * change text.
 */
package jp.co.belvarix.fxdemo.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.extensions.appendYen
import app.extensions.formatScaled
import app.extensions.formatSigned
import app.extensions.logMessage
import app.extensions.shrinkLastChar
import app.widget.WidgetRateFetcher
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.activity.SplashActivity
import jp.co.belvarix.fxdemo.data.database.DatabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * Definition of Widget (Small Rate List) used on the HomeWidget screen of your smartphone
 */
class RateSmallListWidgetProvider : AppWidgetProvider() {

    private val rateViews = listOf(
        RateViewData("usdjpy", R.id.tvCurrencyPairLabel1, R.id.imgCurrencyPairFlag1, R.id.tvRate1, R.id.tvRateDiff1),
        RateViewData("eurjpy", R.id.tvCurrencyPairLabel2, R.id.imgCurrencyPairFlag2, R.id.tvRate2, R.id.tvRateDiff2),
        RateViewData("gbpjpy", R.id.tvCurrencyPairLabel3, R.id.imgCurrencyPairFlag3, R.id.tvRate3, R.id.tvRateDiff3)
    )

    /**
     * The parameters are nullable, so with no ids or no context nothing happens. Rendering runs
     * when fetch invokes the callback, not within this call.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {

        if (appWidgetIds == null || context == null)
            return

        WidgetRateFetcher(context).fetch {
            launchUpdates(
                context,
                appWidgetIds,
                appWidgetManager
            )
        }
    }


    /**
     * Applies the layout as a partial update with no setter actions, so values already shown are
     * left as they are.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        if (context == null || newOptions == null)
            return

        val views = RemoteViews(context.packageName, R.layout.widget_rate_small_list)

        // Ask the widget manager to update the specified Widget
        appWidgetManager?.partiallyUpdateAppWidget(appWidgetId, views)
    }

    /**
     * Start the process of updating rate information
     *
     * Rates will be stored in a database,
     * so we'll use the database to update the screen
     */
    private fun launchUpdates(context: Context, appWidgetIds: IntArray, appWidgetManager: AppWidgetManager?) {

        // Both DAOs are taken once and shared by every widget's coroutine.
        val databaseClient = DatabaseClient.getInstance(context)

        val widgetRateDao = databaseClient.widgetRateDao
        val widgetRateChartDao = databaseClient.widgetRateChartDao
        // Each widget id gets its own coroutine; they run independently with no set order among
        // widgets. The body switches to the IO dispatcher because the DAO queries are called
        // directly inside it.
        for (appWidgetId in appWidgetIds) {

            // A new scope is created for each widget
            CoroutineScope(Dispatchers.Main).launch {

                // Get the rate list again from the database
                withContext(Dispatchers.IO) {

                    val intent = Intent(context, SplashActivity::class.java)
                    // Every widget uses request code 0 and an equal intent, so they all share one
                    // PendingIntent. FLAG_IMMUTABLE only exists from API 23, so older versions
                    // pass 0.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                    )


                    logMessage("zzz RateSmallListWidgetProvider appWidgetId $appWidgetId")
                    // A fresh RemoteViews per widget, so any view not set below keeps its layout
                    // default.
                    val views = RemoteViews(context.packageName, R.layout.widget_rate_small_list)
                    // 画面タップ -> アプリ起動.
                    views.setOnClickPendingIntent(R.id.widgetContainer, pendingIntent)

                    // updateAppWidget sits inside this loop, so each widget is pushed once per
                    // row, three times per update. Each push carries the rows filled so far, and
                    // only the last one has all three.
                    for (rateView in rateViews) {

                        views.setTextViewText(
                            rateView.tvRateNameId,
                            CurrencyWidgetUtils.companion.getPairLabel(rateView.rateName)
                        )
                        views.setImageViewResource(
                            rateView.imgFlagId,
                            CurrencyWidgetUtils.companion.getFlagResource(rateView.rateName)
                        )

                        // Without a stored rate only the label and the flag are set
                        val widgetRate = widgetRateDao.getWidgetRateListByName(rateView.rateName)
                        if (widgetRate != null) {
                            // Chart points are read only for pairs that have a stored rate.
                            val widgetRateChartList = widgetRateChartDao.getWidgetRateChartListByName(rateView.rateName)

                            // 現在値.
                            val rateLabel = widgetRate.rate.formatScaled(3).appendYen(context).shrinkLastChar()
                            // Logs the raw rate next to its formatted label.
                            logMessage("zzz WidgetSmallList ${rateView.rateName} tvRate ${widgetRate.rate} -> $rateLabel")
                            views.setTextViewText(
                                rateView.tvRateId,
                                rateLabel
                            )

                            // With no chart points, the change text and all colours keep their
                            // layout defaults.
                            if (widgetRateChartList.isNotEmpty()) {
                                // 差分.
                                val lastRatePrice = widgetRateChartList.last().rate
                                val startPrice = widgetRate.startRate
                                // For example, a last price of 150.250 and a start rate of 150.100
                                // give 0.150, which selects the up branch below.
                                val diff = lastRatePrice.subtract(startPrice)
                                val diffText = diff.formatSigned(true, true, 3).appendYen(context).shrinkLastChar()

                                views.setTextViewText(
                                    rateView.tvRateDiffId,
                                    diffText
                                )

                                // 差分値の色を変更
                                when {
                                    // The > operator uses compareTo, so scale does not matter
                                    // here.
                                    diff > BigDecimal.ZERO -> {
                                        views.setInt(
                                            rateView.tvRateDiffId,
                                            "setTextColor",
                                            ContextCompat.getColor(context, R.color.widgetRateUp)
                                        )
                                        // RemoteViews calls the named view method with the int,
                                        // which is how the background drawable is set.
                                        views.setInt(rateView.tvRateId, "setBackgroundResource", R.drawable.shape_widget_rate_up)
                                        views.setTextColor(
                                            rateView.tvRateId,
                                            ContextCompat.getColor(context, R.color.widgetRateUpDownText)
                                        )
                                    }
                                    // compareTo is used instead of equals because BigDecimal
                                    // equality also compares scale, so 0.000 would not equal ZERO.
                                    diff.compareTo(BigDecimal.ZERO) == 0 -> {
                                        views.setInt(
                                            rateView.tvRateDiffId,
                                            "setTextColor",
                                            ContextCompat.getColor(context, R.color.widgetRateNoChangeBg)
                                        )
                                        views.setInt(rateView.tvRateId, "setBackgroundResource", R.drawable.shape_widget_rate_not_change)
                                        views.setTextColor(
                                            rateView.tvRateId,
                                            ContextCompat.getColor(context, R.color.widgetRateNoChangeText)
                                        )
                                    }
                                    else -> {
                                        // Reached only for a negative change.
                                        views.setInt(
                                            rateView.tvRateDiffId,
                                            "setTextColor",
                                            ContextCompat.getColor(context, R.color.widgetRateDown)
                                        )
                                        views.setInt(rateView.tvRateId, "setBackgroundResource", R.drawable.shape_widget_rate_down)
                                        views.setTextColor(
                                            rateView.tvRateId,
                                            ContextCompat.getColor(context, R.color.widgetRateUpDownText)
                                        )
                                    }
                                }
                            }
                        }

                        // Updates the specified widget with the contents of views
                        appWidgetManager?.updateAppWidget(appWidgetId, views)
                    }
                }
            }
        }
    }

    /**
     * Definition structure to exchange in view
     */
    data class RateViewData(
        val rateName: String,
        val tvRateNameId: Int,
        val imgFlagId: Int,
        val tvRateId: Int,
        val tvRateDiffId: Int
    )
}
