/*
 * Pairs an index with value and highlight strings; only dateTime may be null.
 */
package jp.co.belvarix.fxdemo.view.superchart.model

data class XAxisValue(
    val index: Int,
    val dateTime: String?,
    val value: String,
    val highlightValue: String
)
