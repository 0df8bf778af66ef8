/*
 * Plain enum with no fields or methods; callers switch on its five constants, and their
 * declaration order fixes the ordinal of each.
 */
package app.order

/**
 * Which limit order the price screen asks for: a new position (placed, switched over from a market
 * order, or edited) or the close of the held position (placed or edited).
 */
enum class PositionRequestType {
    OPEN_POSITION_REQUEST,
    OPEN_POSITION_REQUEST_SWITCH_ORDER_TYPE,
    OPEN_POSITION_REQUEST_EDIT,
    CLOSE_POSITION_REQUEST,
    CLOSE_POSITION_REQUEST_EDIT
}
