/*
 * Reports a marketing impression or click to the member API and passes the outcome back through
 * callbacks. track checks MemberStore for a member id, enqueues an asynchronous Retrofit call
 * carrying that id and token, and routes the result: a successful HTTP response runs
 * successCallback, while a transport failure or non-success response is logged and runs
 * failureCallback.
 */
package app.trading;

import app.profile2.MemberStore;
import app.remote.MemberApiService;

import app.util.LogUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MarketingTrackingUseCase {

    private final MemberApiService memberApi;
    private final String useCaseName;

    /**
     * Each constant carries the wire value sent as the tracking type: "imp" or "click".
     */
    public enum MarketingTrackingType {
        IMPRESSION("imp"),
        CLICK("click");

        private final String value;

        MarketingTrackingType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public MarketingTrackingUseCase(MemberApiService memberApi) {
        Intrinsics.checkNotNullParameter(memberApi, "memberApi");
        this.memberApi = memberApi;
        this.useCaseName = "MarketingDialogTrackingUseCase";
    }

    public final void track(MarketingTrackingType trackingType, String marketingId, String cond, Function0 successCallback, Function0 failureCallback) {
        Intrinsics.checkNotNullParameter(trackingType, "trackingType");
        Intrinsics.checkNotNullParameter(marketingId, "marketingId");
        Intrinsics.checkNotNullParameter(cond, "cond");
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        Intrinsics.checkNotNullParameter(failureCallback, "failureCallback");
        // With member id 0 the method returns at once and neither callback ever runs, so callers
        // must not depend on one firing.
        if (MemberStore.getInstance().getMemberId() == 0) {
            return;
        }
        // The request is enqueued, so track returns before either callback runs; marketingId and
        // cond are passed through unchanged.
        this.memberApi.setDispMarketingData(String.valueOf(MemberStore.getInstance().getMemberId()), MemberStore.getInstance().getToken(), "10.3.20", marketingId, cond, trackingType.getValue()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                LogUtil.getInstance().logError(t.toString());
                failureCallback.invoke();
            }

            @Override
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-success status (any non-2xx code) logs the error body and then falls
                // through to the failure callback; a success runs only the success callback.
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(String.valueOf(response.errorBody()));
                }
                (response.isSuccessful() ? successCallback : failureCallback).invoke();
            }
        });
    }
}
