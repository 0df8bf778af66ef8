/*
 * Kinds of rows in the economic event list, each carrying the int the adapter uses as its view
 * type.
 */
package app.econ;

/**
 * アイテムタイプ
 */
public enum ItemType {

    HEADER(0),
    LIST_ITEM_PAST(1),
    LIST_ITEM_FUTURE(2);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
