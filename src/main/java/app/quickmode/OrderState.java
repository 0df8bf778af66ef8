/*
 * Names the three order states: NORMAL and a buy or sell position.
 */
package app.quickmode;

public enum OrderState {
    NORMAL,
    ORDER_BUY_POSITION,
    ORDER_SELL_POSITION
}
