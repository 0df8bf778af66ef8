/*
 * Callbacks the tutorial screens invoke on their host as a lesson advances: updateProgress reports
 * the current step out of stepCount, and each of the others marks a single event.
 */
package tutorial;

/**
 * Implemented by the host of the trade tutorial, which the limit order screens find through their
 * context, to follow the tutorial's steps.
 */
public interface ResultCallback {
    void updateProgress(int step, int stepCount);

    void onOpenPositionTutorialFinished();

    void onClosePositionTutorialFinished();

    void onTutorialBackPressed();

    void onTutorialOrderPlaced();

    void onTutorialReverseOrderPlaced();

    void onTutorialPositionOpened();

    void onTutorialPositionClosed();
}
