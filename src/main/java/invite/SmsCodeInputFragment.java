/*
 * Drives the SMS code step of phone verification: the user types the code, Next sends it to
 * InviteFriendClient.verifyPhoneNumber, and success replaces this screen with SmsSuccessFragment
 * while failures go to showError. A resend button stays disabled during a 60-second countdown held
 * in resendCountdown and driven by a CountDownTimer, and a successful resend restarts that
 * countdown. The view fields are assigned in onContentViewCreated, and the click, timer and
 * network callbacks read them, so none of those may run before it. Instances come from
 * Factory.create, which supplies the phone number and flow flag that are handed back when the user
 * returns to phone entry.
 */
package invite;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.GetSMSCodeDao;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.VerifyPhoneNumberDao;
import jp.co.belvarix.fxdemo.widget.LoadingButton;
import jp.co.belvarix.fxdemo.widget.NavigationBar;

import analytics.AnalyticsLogger;
import analytics.UiElementId;

import app.profile2.ApiCallback;
import app.profile2.InviteFriendClient;

import util.ButtonTextFormatter;

import app.widget.ChartLifecycle;

import com.google.gson.JsonObject;

public final class SmsCodeInputFragment extends BaseNavigationFragment implements View.OnClickListener {
    /**
     * Shared factory; create is how an instance gets its phone number and flow flag.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Not read here except to pass unchanged to PhoneNumberInputFragment when the user goes back
     * to re-enter the number.
     */
    private boolean isInviteFlow;
    /**
     * Number the code was sent to; resendCode requests a new code for it and does nothing while it
     * is null.
     */
    private String phoneNumber;
    private EditText inputField;
    private LoadingButton nextButton;
    private Button reinputButton;
    private LoadingButton resendButton;
    /**
     * Current countdown timer, kept so startCountdown can cancel it before starting another.
     */
    private CountDownTimer resendTimer;
    /**
     * Seconds left before resend is allowed; updateResendButton enables the button only at 0 or
     * below.
     */
    private long resendCountdown = 60;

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
        final NavigationBar navBar = rootView.findViewById(R.id.navigationBar);
        if (navBar != null) {
            // start reopens phone number entry and stop runs onBackClicked, so a close from the
            // bar is also logged.
            navBar.configure(this, getNavigationTitle(), true, true, new ChartLifecycle() {
                @Override
                public void start() {
                    SmsCodeInputFragment.this.navigateToPhoneInput();
                }

                @Override
                public void stop() {
                    SmsCodeInputFragment.this.onBackClicked();
                }
            });
        }

        View view = rootView.findViewById(R.id.llContainer);
        // Tapping the background container reaches onClick, which only hides the keyboard.
        view.setOnClickListener(this);
        view = rootView.findViewById(R.id.etInput);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.etInput)");
        this.inputField = (EditText)view;
        view = rootView.findViewById(R.id.btnNext);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.btnNext)");
        this.nextButton = (LoadingButton)view;
        view = rootView.findViewById(R.id.btnReinputPhoneNumber);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.btnReinputPhoneNumber)");
        this.reinputButton = (Button)view;
        view = rootView.findViewById(R.id.btnResendConfirmationCode);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.…tnResendConfirmationCode)");
        this.resendButton = (LoadingButton)view;
        EditText input = this.inputField;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
        }

        // Keeps Next enabled only while the field holds at least one character, and dims it to
        // half opacity otherwise.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LoadingButton button = SmsCodeInputFragment.this.nextButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                }

                EditText field = SmsCodeInputFragment.this.inputField;
                if (field == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInput");
                }

                Editable text = field.getText();
                Intrinsics.checkNotNullExpressionValue(text, "etInput.text");
                boolean hasText = text.length() > 0;
                button.setEnabled(hasText);
                button = SmsCodeInputFragment.this.nextButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                }

                button.setAlpha(button.isEnabled() ? 1.0F : 0.5F);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input = this.inputField;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
        }

        // Any editor action only hides the keyboard; returning true consumes it, so the code is
        // sent only by tapping Next.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                SmsCodeInputFragment.this.hideKeyboard();
                return true;
            }
        });
        LoadingButton next = this.nextButton;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
        }

        EditText field = this.inputField;
        if (field == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
        }

        // The watcher fires only on later edits, so the initial enabled state and opacity are set
        // here from the current text.
        Editable text = field.getText();
        Intrinsics.checkNotNullExpressionValue(text, "etInput.text");
        boolean hasText = text.length() > 0;
        next.setEnabled(hasText);
        next = this.nextButton;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
        }

        float alpha = next.isEnabled() ? 1.0F : 0.5F;
        next.setAlpha(alpha);
        next = this.nextButton;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
        }

        next.setOnClickListener(this);
        Button reinput = this.reinputButton;
        if (reinput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnReinputPhoneNumber");
        }

        reinput.setOnClickListener(this);
        // Draws the resend button before any timer exists; startCountdown below resets the count
        // to 60 and draws it again.
        this.updateResendButton();
        LoadingButton resend = this.resendButton;
        if (resend == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
        }

        resend.setOnClickListener(this);
        this.startCountdown();
        // Both buttons are formatted from their current text; for the resend button that is the
        // countdown label just written by startCountdown.
        ButtonTextFormatter.Companion formatter = ButtonTextFormatter.instance;
        Button reinputTarget = this.reinputButton;
        if (reinputTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnReinputPhoneNumber");
        }

        TextView source = this.reinputButton;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnReinputPhoneNumber");
        }

        formatter.apply(reinputTarget, source.getText().toString());
        resend = this.resendButton;
        if (resend == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
        }

        source = this.resendButton;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
        }

        formatter.apply(resend, source.getText().toString());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_verify_phone_number_input_verification_code;
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        // Logged after the base handling, for both the back action and the navigation bar's stop
        // callback.
        this.getAnalyticsService().logButton(UiElementId.SMS_CLOSE);
    }

    public final void navigateToPhoneInput() {
        // The host is flagged via setSuppressDismiss before the hand-over, and its own dismiss
        // listener is passed to the next screen.
        this.asFragment().setSuppressDismiss(true);
        // The same flow flag and phone number are handed back to the phone input screen.
        BaseNavigationFragment fragment = PhoneNumberInputFragment.Companion.newInstance(this.isInviteFlow, this.phoneNumber);
        FragmentManager fragmentManager = this.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        fragment.showFragmentWithDismissListener(fragmentManager, this.asFragment(), this.asFragment().getDismissListener());
    }

    public final void resendCode() {
        String phone = this.phoneNumber;
        // Without a phone number, no request is made and the button is left untouched.
        if (phone != null) {
            LoadingButton button = this.resendButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
            }

            // While loading, updateResendButton returns early, so timer ticks during the request
            // do not redraw the button.
            button.setLoading(true);
            InviteFriendClient client = InviteFriendClient.companion.getInstance();
            ApiCallback<GetSMSCodeDao> callback = new ApiCallback<GetSMSCodeDao>() {
                @Override
                public GetSMSCodeDao parseBody(JsonObject json) {
                    Intrinsics.checkNotNullParameter(json, "json");
                    return new GetSMSCodeDao(json);
                }

                @Override
                public void handleResult(GetSMSCodeDao dao, Object error) {
                    LoadingButton resend = SmsCodeInputFragment.this.resendButton;
                    if (resend == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
                    }

                    resend.setLoading(false);
                    // Success means no error object and either no body or a body without an error;
                    // for example, error null with dao null still restarts the 60-second
                    // countdown. On failure updateResendButton is not called, and showError
                    // receives the body's error, or null when only the error object was set.
                    if (error == null && (dao == null || dao.getError() == null)) {
                        SmsCodeInputFragment.this.startCountdown();
                    } else {
                        SmsCodeInputFragment.this.showError(dao != null ? dao.getError() : null, null);
                    }

                }
            };
            client.requestSmsCode(phone, callback);
        }

    }

    private final void submitCode() {
        LoadingButton button = this.nextButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
        }

        // The loading flag stays set while a request is in flight, so repeated taps on Next are
        // ignored until handleResult clears it.
        if (!button.getLoading()) {
            hideKeyboard();
            button = this.nextButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnNext");
            }

            button.setLoading(true);
            InviteFriendClient client = InviteFriendClient.companion.getInstance();
            EditText input = this.inputField;
            if (input == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etInput");
            }

            // The field text is sent unchanged; only the code, not the phone number, goes to
            // verifyPhoneNumber.
            String code = input.getText().toString();
            ApiCallback<VerifyPhoneNumberDao> callback = new ApiCallback<VerifyPhoneNumberDao>() {
                @Override
                public VerifyPhoneNumberDao parseBody(JsonObject json) {
                    Intrinsics.checkNotNullParameter(json, "json");
                    return new VerifyPhoneNumberDao(json);
                }

                @Override
                public void handleResult(VerifyPhoneNumberDao dao, Object error) {
                    LoadingButton next = SmsCodeInputFragment.this.nextButton;
                    if (next == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                    }

                    next.setLoading(false);
                    // Same success rule as resendCode: no error object and no error in the body,
                    // after which SmsSuccessFragment takes over with this host's dismiss listener.
                    if (error == null && (dao == null || dao.getError() == null)) {
                        SmsCodeInputFragment.this.asFragment().setSuppressDismiss(true);
                        BaseNavigationFragment successFragment = SmsSuccessFragment.factory.create();
                        FragmentManager fragmentManager = SmsCodeInputFragment.this.getParentFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
                        successFragment.showFragmentWithDismissListener(fragmentManager, SmsCodeInputFragment.this.asFragment(), SmsCodeInputFragment.this.asFragment().getDismissListener());
                    } else {
                        SmsCodeInputFragment.this.showError(dao != null ? dao.getError() : null, null);
                    }

                }
            };
            client.verifyPhoneNumber(code, callback);
            // Logged once per request actually sent, never for taps ignored while loading.
            this.getAnalyticsService().logButton(UiElementId.SMS_CERTIFICATE);
        }

    }

    private final void startCountdown() {
        // Cancelling the old timer keeps two timers from decrementing the same counter.
        CountDownTimer previousTimer = this.resendTimer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }

        this.resendCountdown = 60L;
        this.updateResendButton();
        // 60 seconds times 1000 gives a 60000 ms timer that ticks every 1000 ms.
        long durationMillis = this.resendCountdown * 1000L;
        CountDownTimer timer = (new CountDownTimer(durationMillis, 1000L) {
            @Override
            public void onFinish() {
                // Forcing 0 on finish enables the button even if fewer ticks than seconds arrived.
                SmsCodeInputFragment.this.resendCountdown = 0L;
                SmsCodeInputFragment.this.updateResendButton();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The guard stops the count at 0, so it never goes negative.
                if (SmsCodeInputFragment.this.resendCountdown > 0L) {
                    SmsCodeInputFragment fragment = SmsCodeInputFragment.this;
                    fragment.resendCountdown--;
                    SmsCodeInputFragment.this.updateResendButton();
                }

            }
        }).start();
        this.resendTimer = timer;
    }

    private final void updateResendButton() {
        LoadingButton button = this.resendButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
        }

        // While loading, the button is left as is and gets redrawn on the next call after loading
        // ends.
        if (!button.getLoading()) {
            long limit = 0L;
            boolean enabled = this.resendCountdown <= limit;
            View buttonView = this.resendButton;
            if (buttonView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
            }

            buttonView.setEnabled(enabled);
            View v = this.resendButton;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
            }

            float alpha = v.isEnabled() ? 1.0F : 0.5F;
            buttonView.setAlpha(alpha);

            // With 42 seconds left, the label ends in （42秒）; at 0 the plain resend label is shown.
            if (this.resendCountdown > limit) {
                ButtonTextFormatter.Companion formatter = ButtonTextFormatter.instance;
                TextView target = this.resendButton;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
                }

                formatter.apply(target, "確認コードを再送する（" + this.resendCountdown + "秒）");
            } else {
                ButtonTextFormatter.Companion formatter = ButtonTextFormatter.instance;
                TextView target = this.resendButton;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnResendConfirmationCode");
                }

                formatter.apply(target, "確認コードを再送する");
            }

        }
    }

    @Override
    public void onClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        // A null view or an unlisted id falls through with no action.
        if (viewId != null && viewId == R.id.llContainer) {
            this.hideKeyboard();
        } else if (viewId != null && viewId == R.id.btnNext) {
            this.submitCode();
        } else if (viewId != null && viewId == R.id.btnReinputPhoneNumber) {
            this.navigateToPhoneInput();
        } else if (viewId != null && viewId == R.id.btnResendConfirmationCode) {
            this.resendCode();
        }

    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Rejects a null phone number, then stores the flag and number straight into the new
         * fragment's fields.
         */
        public final SmsCodeInputFragment create(boolean isInviteFlow, String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            SmsCodeInputFragment fragment = new SmsCodeInputFragment();
            fragment.isInviteFlow = isInviteFlow;
            fragment.phoneNumber = phoneNumber;
            return fragment;
        }
    }
}
