/*
 * Lets the user type an invite code and send it to the invite-friend service. onContentViewCreated
 * binds the input and the loading button, keeps the button enabled only while the input has text,
 * and logs the screen view. A button tap calls submitInvitationCode, which sends the text. On
 * success it opens the thank-you fragment and passes on this screen's dismiss listener. Taps on
 * the background container, and any keyboard editor action, only hide the keyboard.
 */
package invite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.UiElementId;

import app.profile2.ApiCallback;
import app.profile2.InviteFriendClient;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.SetInvitedByDao;
import jp.co.belvarix.fxdemo.widget.LoadingButton;

public final class InviteCodeInputFragment extends BaseNavigationFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    private EditText etInput;
    private LoadingButton btnNext;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static InviteCodeInputFragment newInstance() {
            return new InviteCodeInputFragment();
        }
    }

    /**
     * 紹介コード送信
     */
    private void submitInvitationCode() {
        // The loading flag blocks a second request while one is pending; it is set before the call
        // and cleared first thing in the callback, whether the call failed or not.
        if (btnNext.getLoading()) return;

        hideKeyboard();

        btnNext.setLoading(true);
        // The code is sent exactly as typed, with no trimming or format check; the button rule
        // only guarantees at least one character.
        InviteFriendClient.companion.getInstance().setInvitedBy(etInput.getText().toString(),
                new ApiCallback<SetInvitedByDao>() {
                    @Override
                    public SetInvitedByDao parseBody(JsonObject json) {
                        return new SetInvitedByDao(json);
                    }

                    @Override
                    public void handleResult(SetInvitedByDao arg, Object error) {
                        btnNext.setLoading(false);
                        // A transport error or an error field in the parsed body counts as
                        // failure. Only the body's error goes to showError, so a transport error
                        // with a null body reaches showError with null.
                        if (error != null || (arg != null ? arg.getError() : null) != null) {
                            showError(arg != null ? arg.getError() : null, null);
                            return;
                        }

                        // setSuppressDismiss is set on this fragment before the thank-you fragment
                        // is shown, and the new fragment receives this one's dismiss listener,
                        // carrying it to the next screen.
                        asFragment().setSuppressDismiss(true);
                        InviteCodeThankYouFragment.Companion.newInstance()
                                .showFragmentWithDismissListener(getParentFragmentManager(),asFragment(),asFragment().getDismissListener());
                    }
                });

        // Logged for each submit that gets past the loading guard, right after the request is
        // started rather than when it completes, so failed attempts are counted too.
        getAnalyticsService().logButtonFormatted(UiElementId.ENTER_CODE_APPLY, null);
    }

    @Override
    public String getNavigationTitle() {
        return "紹介コード入力";
    }

    @Override
    public void onContentViewCreated(View view) {
        ((LinearLayout) view.findViewById(R.id.llContainer)).setOnClickListener(this);
        View findViewById = view.findViewById(R.id.etInput);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.etInput)");
        this.etInput = (EditText) findViewById;
        View findViewById2 = view.findViewById(R.id.btnNext);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.btnNext)");
        this.btnNext = (LoadingButton) findViewById2;

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Only length matters: one character enables the button at full opacity; an empty
                // field disables it and dims it to 0.5.
                btnNext.setEnabled(etInput.getText().length() > 0);
                btnNext.setAlpha(btnNext.isEnabled() ? (float) 1.0 : (float) 0.5);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();
                // Returning true consumes every editor action, so the keyboard's action key only
                // hides the keyboard and never submits.
                return true;
            }
        });

        // The watcher fires only on later edits, so this applies the same rule once to the
        // starting text, which leaves an empty field's button disabled.
        btnNext.setEnabled(etInput.getText().length() > 0);
        btnNext.setAlpha(btnNext.isEnabled() ? (float) 1.0 : (float) 0.5);
        btnNext.setOnClickListener(this);


        getAnalyticsService().logScreenViewEvent(AnalyticsScreen.ENTER_CODE);
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        getAnalyticsService().logButtonFormatted(UiElementId.ENTER_CODE_CLOSE, null);
    }

    @Override
    public void setupScreen() {
    }

    @Override
    public void onClick(View view) {
        // A background container tap hides the keyboard and a button tap submits; a null view or
        // any other id does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.llContainer) {
            hideKeyboard();
        } else if (valueOf != null && valueOf.intValue() == R.id.btnNext) {
            submitInvitationCode();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_input_invitation_code;
    }
}
