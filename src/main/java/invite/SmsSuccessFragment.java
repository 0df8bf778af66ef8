/*
 * Final screen of the SMS verification flow, which SmsCodeInputFragment shows after a code is
 * accepted. It displays the success layout and logs an SMS_FINISH screen view once its content
 * view is created. After the base back handling it logs SMS_FINISH_CLOSE. Instances come from
 * Factory.create, which takes no arguments.
 */
package invite;

import android.view.View;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.UiElementId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

public final class SmsSuccessFragment extends BaseNavigationFragment {
    public static final Factory factory = new Factory(null);

    @Override
    public void setupScreen() {
    }

    @Override
    public String getNavigationTitle() {
        return "SMS認証";
    }

    @Override
    public void onContentViewCreated(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.getAnalyticsService().logScreenViewEvent(AnalyticsScreen.SMS_FINISH);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_verify_phone_number_success;
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        this.getAnalyticsService().logButton(UiElementId.SMS_FINISH_CLOSE);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final SmsSuccessFragment create() {
            return new SmsSuccessFragment();
        }
    }
}
