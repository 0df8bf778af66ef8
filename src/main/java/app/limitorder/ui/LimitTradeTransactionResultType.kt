/*
 * A plain enum without fields; two of its names also appear in OrderEventType.
 */
package app.limitorder.ui

/**
 * What the limit trade result dialog reports: a position opened or closed by a filled request, or
 * a request placed or edited.
 */
enum class LimitTradeTransactionResultType {
    POSITION_OPENED_CLOSED,
    PLACED_ORDER,
    EDIT_ORDER
}
