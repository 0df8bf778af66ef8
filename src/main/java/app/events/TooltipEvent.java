/*
 * Immutable payload that holds the tooltip text and the view to anchor it to; both are set once in
 * the constructor and are only read through the getters.
 */
package app.events;

import android.view.View;

/**
 * Asks the news tab to show a tooltip with text next to targetView, e.g. an econ help icon.
 */
public final class TooltipEvent {
    private final String text;
    private final View targetView;

    public TooltipEvent(String text, View targetView) {
        this.text = text;
        this.targetView = targetView;
    }

    public final String getText() {
        return this.text;
    }

    public final View getTargetView() {
        return this.targetView;
    }
}
