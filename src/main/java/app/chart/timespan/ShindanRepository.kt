/*
 * One getter returning a plain int offset; its unit is not fixed here.
 */
package app.chart.timespan

/**
 * Implemented by a host activity that lets its dialogs show tooltips; gives the horizontal offset
 * the tooltip is drawn with.
 */
interface ShindanRepository {
    fun getTooltipContainer(): Int
}
