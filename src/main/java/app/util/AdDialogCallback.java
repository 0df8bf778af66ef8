/*
 * Callback through which the no-connection dialog reports a retry that found the network.
 */
package app.util;

/**
 * Told by the no-connection dialog when its retry finds the network back, so the caller can load
 * again.
 */
public interface AdDialogCallback {
    void onRetry();
}
