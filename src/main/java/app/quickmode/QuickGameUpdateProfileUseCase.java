/*
 * Sends a member profit update through the game repository and reports the outcome through two
 * callbacks. updateProfile enqueues the request and returns at once. When the request completes,
 * the anonymous Retrofit callback logs the result and calls successCallback or failureCallback.
 */
package app.quickmode;

import app.extensions.LogKt;
import app.remote.GameRepository;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuickGameUpdateProfileUseCase {
    private final String tag;
    private final GameRepository gameApiCallProvider;

    public QuickGameUpdateProfileUseCase(GameRepository gameApiCallProvider) {
        Intrinsics.checkNotNullParameter(gameApiCallProvider, "gameApiCallProvider");

        this.tag = "QuickGameUpdateProfileUseCase";
        this.gameApiCallProvider = gameApiCallProvider;
    }


    /**
     * profit, add and successCallback must be non-null; failureCallback is not checked and may be
     * null, in which case failures are only logged.
     */
    public final void updateProfile(String profit, String add, final Function0 successCallback, final Function0 failureCallback) {
        Intrinsics.checkNotNullParameter(profit, "profit");
        Intrinsics.checkNotNullParameter(add, "add");
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");

        // enqueue runs the call asynchronously, so neither callback has run by the time this
        // method returns.
        this.gameApiCallProvider.updateMemberProfit(profit, add).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                LogKt.log(tag, t.toString());
                Function0 callback = failureCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Function0 callback;
                // A 2xx status alone is not enough for success: the body, cast to List, must also
                // be non-null, otherwise the failure callback runs; the list's contents are not
                // inspected.
                if (response.isSuccessful()) {
                    LogKt.log(tag, "success");
                    List resp = (List) response.body();
                    if (resp != null) {
                        callback = successCallback;
                    } else {
                        callback = failureCallback;
                        if (callback == null) {
                            return;
                        }
                    }
                } else {
                    // For non-2xx responses the error body text is read and logged, or an empty
                    // string is logged if there is no error body.
                    ResponseBody body = response.errorBody();
                    String errorText;
                    if (body != null) {
                        try {
                            errorText = body.string();
                        } catch (IOException e) {
                            // An IOException while reading the error body is rethrown unchecked,
                            // so the failure callback is not reached in that case.
                            throw new UncheckedIOException(e);
                        }
                    } else {
                        errorText = null;
                    }
                    LogKt.log(tag, errorText == null ? "" : errorText);
                    callback = failureCallback;
                    if (callback == null) {
                        return;
                    }
                }

                // Reached only with a non-null callback: either the success callback or a failure
                // callback that passed the null checks above.
                callback.invoke();
            }
        });
    }
}
