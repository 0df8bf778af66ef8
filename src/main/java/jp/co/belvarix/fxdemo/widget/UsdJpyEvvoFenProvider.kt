/*
 * Builds the home-screen widget for one currency pair. When the system asks for an update,
 * onUpdate first runs WidgetRateFetcher, and its callback calls launchUpdates for every widget id.
 * For each id, a coroutine reads the stored rate row and chart points from the database and fills
 * a RemoteViews with the rate, change, high and low. It colours the views by the sign of the
 * change and draws a RateChartView off screen into a bitmap. The chart size starts from dimension
 * resources and is replaced by each widget's reported size when that size is positive.
 */
package jp.co.belvarix.fxdemo.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.extensions.appendYen
import app.extensions.formatJapanese
import app.extensions.formatScaled
import app.extensions.logMessage
import app.extensions.shrinkLastChar
import java.math.BigDecimal
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.activity.SplashActivity
import jp.co.belvarix.fxdemo.data.database.DatabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DpConverter
import app.widget.WidgetRateFetcher
import app.widget.RateChartView

class UsdJpyEvvoFenProvider : AppWidgetProvider() {

    /**
     * The one key used for both database lookups and for the label and flag lookups in
     * CurrencyWidgetUtils.
     */
    private val currencyPair = "usdjpy"

    /**
     * Renders and pushes the views for each id in appWidgetIds. A null appWidgetManager still runs
     * the database work but skips the size options and the final update.
     */
    private fun launchUpdates(
            context: Context,
            appWidgetIds: IntArray,
            appWidgetManager: AppWidgetManager?
    ) {
        // These defaults are vars captured by every widget's coroutine, so a size written for one
        // widget stays for a later one whose computed size is not positive.
        var chartWidth = context.resources.getDimension(R.dimen.widget_chart_width).toInt()
        var chartHeight = context.resources.getDimension(R.dimen.widget_chart_height).toInt()

        val db = DatabaseClient.getInstance(context)
        val dao = db.widgetRateDao
        val chartDao = db.widgetRateChartDao

        // Each widget gets its own coroutine that switches straight to Dispatchers.IO, so the DAO
        // queries, view building and bitmap drawing all run off the main thread.
        appWidgetIds.forEach { appWidgetId ->
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    logMessage("zzz UsdJpyEvvoFenProvider appWidgetId " + appWidgetId)

                    val intent = Intent(context, SplashActivity::class.java)

                    // FLAG_IMMUTABLE is only set on API 23 and above, and older versions pass no
                    // flags.
                    val flags =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                PendingIntent.FLAG_IMMUTABLE
                            else 0

                    // Request code 0 and the same intent are used for every widget id, so each
                    // widget opens SplashActivity through an equal PendingIntent.
                    val pending = PendingIntent.getActivity(context, 0, intent, flags)

                    // Width / Height from options.
                    appWidgetManager?.getAppWidgetOptions(appWidgetId)?.also { options ->
                        val widthPx = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) - 8
                        // Only a positive converted value replaces the width.
                        DpConverter.convert(widthPx, context).toInt().also { dp ->
                            if (dp > 0) chartWidth = dp
                        }

                        // The subtracted 4 + 8 + 20 + 30 + 16 = 78 are reserved outside the chart.
                        // For example, a maximum height of 250 leaves 172 to convert.
                        val heightPx = options
                                .getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) - 4 - 8 - 20 - 30 - 16
                        DpConverter.convert(heightPx, context).toInt().also { dp ->
                            if (dp > 0) chartHeight = dp
                        }
                    }
                    logMessage(
                            "zzz UsdJpyEvvoFenProvider chartWidth " + chartWidth +
                                    " / chartHeight " + chartHeight)

                    // The label, flag and click target are set before the rate lookup, so they
                    // appear even when no rate row is stored.
                    val rView = RemoteViews(context.packageName, R.layout.widget_rate_small_jpyusd)
                    rView.setOnClickPendingIntent(R.id.widgetContainer, pending)
                    rView.setTextViewText(
                            R.id.tvCurrencyPairLabel, CurrencyWidgetUtils.companion.getPairLabel(currencyPair))
                    rView.setImageViewResource(
                            R.id.imgCurrencyPairFlag, CurrencyWidgetUtils.companion.getFlagResource(currencyPair))

                    // When no rate row exists, this block is skipped and the widget is updated
                    // with only the label, flag and click handler.
                    dao.getWidgetRateListByName(currencyPair)?.also { rate ->
                        val chartList = chartDao.getWidgetRateChartListByName(currencyPair)

                        // Custom view; the chart is skipped if it cannot be created.
                        val chartView = try {
                            // The view is built with null attributes and never attached to a
                            // window. Any construction failure leaves chartView null, and every
                            // later chart step is skipped through the safe calls.
                            RateChartView(context, null, 0)
                        } catch (e: Exception) {
                            null
                        }

                        // The view is measured and laid out at the chart size because it has no
                        // parent to do this before being drawn into a bitmap.
                        chartView?.measure(chartWidth, chartHeight)
                        chartView?.layout(0, 0, chartWidth, chartHeight)

                        // Text values.
                        rView.setTextViewText(R.id.tvRate, rate.rate
                                .formatScaled(3)
                                .appendYen(context)
                                .shrinkLastChar())

                        // With no chart points, the change text, colours and chart image are left
                        // as the layout defines them.
                        if (chartList.isNotEmpty()) {
                            // The change is measured from the start rate to the latest chart
                            // point. For example, 150.250 − 150.000 = 0.250 takes the up branch.
                            val diff = chartList.last().rate.subtract(rate.startRate)

                            rView.setTextViewText(R.id.tvRateDiff, diff.formatJapanese(true, true, 3)
                                    .appendYen(context)
                                    .shrinkLastChar())

                            // Up or down.
                            val isUp = if (diff > BigDecimal.ZERO) {
                                rView.setInt(R.id.tvRateDiff,
                                        "setTextColor", ContextCompat.getColor(
                                        context, R.color.widgetRateUp
                                ))
                                rView.setInt(R.id.tvRate,
                                        "setBackgroundResource", R.drawable.shape_widget_rate_up)
                                rView.setTextColor(R.id.tvRate,
                                        ContextCompat.getColor(context, R.color.widgetRateUpDownText))
                                true
                            } else if (diff.compareTo(BigDecimal.ZERO) == 0) {
                                rView.setInt(R.id.tvRateDiff,
                                        "setTextColor", ContextCompat.getColor(
                                        context, R.color.widgetRateNoChangeBg
                                ))
                                rView.setInt(R.id.tvRate,
                                        "setBackgroundResource",
                                        R.drawable.shape_widget_rate_not_change)
                                rView.setTextColor(
                                        R.id.tvRate, ContextCompat.getColor(
                                        context, R.color.widgetRateNoChangeText
                                ))
                                true
                            } else {
                                rView.setInt(R.id.tvRateDiff,
                                        "setTextColor", ContextCompat.getColor(
                                        context, R.color.widgetRateDown
                                ))
                                rView.setInt(R.id.tvRate,
                                        "setBackgroundResource",
                                        R.drawable.shape_widget_rate_down)
                                rView.setTextColor(R.id.tvRate,
                                        ContextCompat.getColor(context, R.color.widgetRateUpDownText))
                                false
                            }

                            // Set values and draw.
                            val min = chartList.minByOrNull { it.rate }?.rate ?: rate.minRate
                            val max = chartList.maxByOrNull { it.rate }?.rate ?: rate.maxRate
                            chartView?.setChartData(
                                    chartList, min, max, rate.startRate, isUp
                            )

                            // Chart.
                            chartView?.let { CurrencyWidgetUtils.companion.captureBitmap(it) }?.also { bitmap ->
                                rView.setImageViewBitmap(R.id.imgChart, bitmap)
                            }
                        }

                        // High and low are shown whenever a rate row exists, independent of
                        // whether chart points exist.
                        rView.setTextViewText(
                                R.id.tvRateHighest, rate.maxRate.formatScaled(3)
                        )
                        rView.setTextViewText(
                                R.id.tvRateLowest, rate.minRate.formatScaled(3)
                        )
                    }

                    // This push happens for every id, whether or not a rate row was found.
                    appWidgetManager?.updateAppWidget(appWidgetId, rView)
                }
            }
        }
    }

    /**
     * If context or appWidgetIds is null, nothing is fetched and no widget is redrawn. Rendering
     * happens only if WidgetRateFetcher invokes the callback.
     */
    override fun onUpdate(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetIds: IntArray?
    ) {
        if (appWidgetIds != null && context != null) {
            WidgetRateFetcher(context).fetch {
                launchUpdates(context, appWidgetIds, appWidgetManager)
            }
        }
    }

}
