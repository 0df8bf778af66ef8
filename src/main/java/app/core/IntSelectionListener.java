/*
 * Callback receiving a single int value when a selection is made.
 */
package app.core;

public interface IntSelectionListener {
    void onSelected(int value);
}
