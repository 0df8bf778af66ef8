/*
 * Base Retrofit callback that lets its handlers cancel the request they belong to.
 */
package app.remote;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback that keeps the call it was enqueued on, so a handler can cancel that call
 * (for example after a failed response) through cancel().
 */
public abstract class CancellableCallback<T> implements Callback<T> {

    /**
     * Fixed at construction, so build the callback with the same call it is enqueued on.
     */
    private final Call<T> call;

    public CancellableCallback(Call<T> call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
