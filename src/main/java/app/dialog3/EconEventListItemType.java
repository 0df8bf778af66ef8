/*
 * Kinds of economic-event list rows, each carrying a fixed integer from 0 to 2.
 */
package app.dialog3;

public enum EconEventListItemType {
    HEADER(0),
    LIST_ITEM_TIME(1),
    LIST_ITEM_DAY(2);

    private final int value;

    EconEventListItemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
