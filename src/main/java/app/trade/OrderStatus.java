/*
 * Maps each order status to the string code that getValue returns for it.
 */
package app.trade;

public enum OrderStatus {
    OPEN_POSITION("0"),
    CLOSE_POSITION_REQUESTED("1"),
    CLOSE_POSITION_CONFIRMED("2"),
    CANCELED("5"),
    STOP_LOSS("7"),
    EXPIRED("9");

    private final String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
