package app.profile2;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both Retrofit outcomes funnel into handleResult; on failure the result is null and the error is
 * the Throwable.
 */
public abstract class ApiCallback implements Callback {
    public abstract void handleResult(Object object, Object error);
    public abstract Object parseBody(JsonObject body);

    @Override
    public final void onFailure(Call call, Throwable t) {
        handleResult(null, t);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        JsonObject body = (JsonObject) response.body();
        // A null body skips parseBody and passes null as the result, so handleResult sees either a
        // parsed value or null with the error body.
        handleResult(body != null ? parseBody(body) : null, response.errorBody());
    }
}
