/*
 * Turns Retrofit's JsonObject callback into a single handleResult call. A response passes the
 * parsed body, or null when there is no body, together with the error body. A failed call passes
 * null and the throwable.
 */
package app.profile2;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ApiCallback<T> extends Callback<JsonObject> {
    void handleResult(T result, Object error);
    T parseBody(JsonObject body);

    @Override
    default void onFailure(Call<JsonObject> call, Throwable t) {
        handleResult(null, t);
    }

    @Override
    default void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        handleResult(body != null ? parseBody(body) : null, response.errorBody());
    }
}
