/*
 * A callback with one no-argument, no-result method, onFinish.
 */
package app.campaign;

public interface FinishListener {

    void onFinish();
}
