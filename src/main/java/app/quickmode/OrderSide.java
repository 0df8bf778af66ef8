/*
 * Names the two sides an order can take, ASK and BID.
 */
package app.quickmode;

public enum OrderSide {
    ASK,
    BID
}
