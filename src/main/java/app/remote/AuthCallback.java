/*
 * Callback contract for authenticated requests, with failure handling opt-in through default
 * methods.
 */
package app.remote;

/**
 * Result of an authenticated API request. onSuccess gets the parsed body. A failed request calls
 * onError, which by default reports it through onFailure; a caller that does not react to
 * failures overrides neither.
 */
public interface AuthCallback<T> {

    void onSuccess(T response);

    default void onFailure() {
    }

    /**
     * Overriding onError replaces the call to onFailure.
     */
    default void onError() {
        onFailure();
    }
}
