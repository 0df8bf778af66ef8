// Stand-in for the Kotlin data-set builders of the customised MPAndroidChart fork used by the app (not served by
// Maven Central; fork-only, object and member names chosen here). Each builder collects what the block sets and
// makes the data set from it.
package com.github.mikephil.charting.utils

import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.IndexRange
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterDataSet

object ChartDataSets {
    class CandleBuilder {
        private var entries: List<CandleEntry> = emptyList()
        private var color: Int? = null
        fun setEntries(entries: List<CandleEntry>) { this.entries = entries }
        fun setColor(color: Int) { this.color = color }
        internal fun build() = CandleDataSet(entries.toMutableList(), "").also { set -> color?.let { set.color = it } }
    }

    class LineBuilder {
        private var entries: List<Entry> = emptyList()
        private var color: Int? = null
        private var lineWidth: Float? = null
        private var marketCloseEntries: List<IndexRange> = emptyList()
        fun setEntries(entries: List<Entry>) { this.entries = entries }
        fun setColor(color: Int) { this.color = color }
        fun setLineWidth(width: Float) { lineWidth = width }
        fun setMarketCloseEntries(ranges: List<IndexRange>) { marketCloseEntries = ranges }
        internal fun build() = LineDataSet(entries.toMutableList(), "").also { set ->
            color?.let { set.color = it }
            lineWidth?.let { set.lineWidth = it }
            set.marketCloseEntries = marketCloseEntries
        }
    }

    /** A line whose area down to [cloudBase] (per x index) is filled with [fillColor]. */
    class CloudBuilder {
        private var entries: List<Entry> = emptyList()
        private var cloudBase: Map<Int, Float> = emptyMap()
        private var lineColor: Int? = null
        private var fillColor: Int? = null
        private var lineWidth: Float? = null
        private var marketCloseEntries: List<IndexRange> = emptyList()
        fun setEntries(entries: List<Entry>) { this.entries = entries }
        fun setCloudBase(base: Map<Int, Float>) { cloudBase = base }
        fun setLineColor(color: Int) { lineColor = color }
        fun setFillColor(color: Int) { fillColor = color }
        fun setLineWidth(width: Float) { lineWidth = width }
        fun setMarketCloseEntries(ranges: List<IndexRange>) { marketCloseEntries = ranges }
        internal fun build() = LineDataSet(entries.toMutableList(), "").also { set ->
            lineColor?.let { set.color = it }
            fillColor?.let { set.fillColor = it }
            lineWidth?.let { set.lineWidth = it }
            set.cloudBase = cloudBase
            set.marketCloseEntries = marketCloseEntries
        }
    }

    fun candleDataSet(block: CandleBuilder.() -> Unit): CandleDataSet = CandleBuilder().apply(block).build()

    fun lineDataSet(block: LineBuilder.() -> Unit): LineDataSet = LineBuilder().apply(block).build()

    fun cloudDataSet(block: CloudBuilder.() -> Unit): LineDataSet = CloudBuilder().apply(block).build()

    /** A line of [entries] with the default style. */
    fun simpleLineDataSet(entries: List<Entry>): LineDataSet = LineDataSet(entries.toMutableList(), "")

    /** Signal markers of one colour; markers inside market-closed ranges are left out. */
    fun scatterDataSet(entries: List<Entry>, color: Int, marketCloseEntries: List<IndexRange> = emptyList()): ScatterDataSet {
        val shown = entries.filter { e -> marketCloseEntries.none { it.contains(e.x) } }
        return ScatterDataSet(shown.toMutableList(), "").also { set ->
            set.color = color
            set.marketCloseEntries = marketCloseEntries
        }
    }
}
