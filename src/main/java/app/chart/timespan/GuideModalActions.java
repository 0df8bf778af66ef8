/*
 * Pages reach their host only through these two calls, neither of which returns anything.
 */
package app.chart.timespan;

/**
 * Implemented by the screen that hosts the step guide pages: a content page moves on to the next
 * page, and the final page opens the account-opening page the guide leads to.
 */
public interface GuideModalActions {
    void goToNextPage();

    void openConversion();
}
