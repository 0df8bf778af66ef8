package app.widget;

/**
 * Interface with start and stop calls for a chart's lifecycle.
 */
public interface ChartLifecycle {
    void stop();

    void start();
}
