/*
 * A plain enum without fields, so each value carries only its name and ordinal.
 */
package app.limitorder.ui

/**
 * What happened to a limit order request: newly placed or edited. The names match the
 * corresponding LimitTradeTransactionResultType values.
 */
enum class OrderEventType {
    PLACED_ORDER,
    EDIT_ORDER
}
