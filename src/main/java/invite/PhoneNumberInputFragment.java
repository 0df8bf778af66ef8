/*
 * Collects a phone number for SMS verification and requests a code for it. The factory stores a
 * gift flag and a prefilled number before the view exists; onContentViewCreated reads both. The
 * number fills the input, and the flag picks the title and which parts are shown: the gift header,
 * the footer or the invited-user list. A button tap checks the number's format, calls the
 * invite-friend service, and on success opens SmsCodeInputFragment with the same flag and the
 * typed number, passing on this screen's dismiss listener. Whether the button is enabled depends
 * on the input having text; its opacity depends on the number's format.
 */
package invite;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.UiElementId;

import app.profile2.ApiCallback;
import app.profile2.DialogManager;
import app.profile2.InviteFriendClient;
import app.profile2.MemberStore;
import app.profile2.FriendInvitation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.GetSMSCodeDao;
import jp.co.belvarix.fxdemo.widget.LoadingButton;

import com.google.gson.JsonObject;

public final class PhoneNumberInputFragment extends BaseNavigationFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Set only through the factory: true shows the footer and the invited-user list and hides the
     * gift header and image, false does the reverse; it also selects the title.
     */
    private boolean isGift;
    /**
     * Prefill for the input; a null value leaves the field empty, because setText treats null as
     * empty text.
     */
    private String phoneNumber;


    private TextView tvGiftTitle;
    private TextView tvFooterTitle;
    private ImageView ivGift;
    private EditText etInput;
    private LoadingButton btnNext;
    private LinearLayout llInvitedUserList;
    private ListView lvInvitedUserList;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static PhoneNumberInputFragment newInstance(boolean isGift, String phoneNumber) {
            PhoneNumberInputFragment phoneNumberInputFragment = new PhoneNumberInputFragment();
            phoneNumberInputFragment.isGift = isGift;
            phoneNumberInputFragment.phoneNumber = phoneNumber;
            return phoneNumberInputFragment;
        }
    }

    private boolean isPhoneNumberValid() {
        // Matches the whole text: exactly eleven digits, the first of them 0. "01234567890"
        // passes; "1234567890", a twelve-digit number, or one with hyphens fails.
        boolean valid = new Regex("^0[0-9]{10}$").matches(etInput.getText().toString());
        return valid;
    }

    private void submitPhoneNumber() {
        // The loading flag blocks a second request while one is pending; the callback clears it
        // first thing, whether the call failed or not.
        if (btnNext.getLoading()) return;

        hideKeyboard();


        // An invalid number shows a dialog and returns before loading is set, so the button stays
        // usable for a retry.
        if (!isPhoneNumberValid()) {
            DialogManager.getInstance().showMessage("",
                    "電話番号を正しく入力してください");
            return;
        }

        btnNext.setLoading(true);
        // The number comes from the input at tap time, not from the prefill field it shadows; this
        // local value is also what the SMS code screen receives.
        String phoneNumber = etInput.getText().toString();
        InviteFriendClient.companion.getInstance().requestSmsCode(phoneNumber,
                new ApiCallback<GetSMSCodeDao>() {
                    @Override
                    public GetSMSCodeDao parseBody(JsonObject json) {
                        return new GetSMSCodeDao(json);
                    }

                    @Override
                    public void handleResult(GetSMSCodeDao arg, Object error) {
                        btnNext.setLoading(false);
                        // A transport error or an error in the parsed body counts as failure;
                        // showError gets only the body's error, so it gets null when the body is
                        // null.
                        if (error != null || (arg != null ? arg.getError() : null) != null) {
                            showError(arg != null ? arg.getError() : null, null);
                            return;
                        }

                        // setSuppressDismiss is set on this fragment before the SMS code screen is
                        // shown, and that screen gets this one's dismiss listener, carrying it
                        // down the flow.
                        asFragment().setSuppressDismiss(true);
                        SmsCodeInputFragment.factory.create(isGift, phoneNumber)
                                .showFragmentWithDismissListener(getParentFragmentManager(),asFragment(),asFragment().getDismissListener());
                    }
                });

        // Logged for each submit that passes the format check, right after the request starts
        // rather than when it completes.
        getAnalyticsService().logButtonFormatted(UiElementId.SMS_GO, null);
    }

    @Override
    public String getNavigationTitle() {
        String navigationTitle = (this.isGift) ? "ギフト券をゲットしました！" : "SMS認証";
        return navigationTitle;
    }

    @Override
    public void onContentViewCreated(View view) {

        ((LinearLayout) view.findViewById(R.id.llContainer)).setOnClickListener(this);

        // ギフト表示
        View findViewById = view.findViewById(R.id.tvGiftTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.tvGiftTitle)");
        this.tvGiftTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivGift);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.ivGift)");
        this.ivGift = (ImageView) findViewById2;

        // フッター表示
        View findViewById3 = view.findViewById(R.id.tvFooterTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.tvFooterTitle)");
        this.tvFooterTitle = (TextView) findViewById3;

        // その他
        View findViewById4 = view.findViewById(R.id.etInput);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "rootView.findViewById(R.id.etInput)");
        this.etInput = (EditText) findViewById4;

        View findViewById5 = view.findViewById(R.id.btnNext);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "rootView.findViewById(R.id.btnNext)");
        this.btnNext = (LoadingButton) findViewById5;

        View findViewById6 = view.findViewById(R.id.llInvitedUserList);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "rootView.findViewById(R.id.llInvitedUserList)");
        this.llInvitedUserList = (LinearLayout) findViewById6;

        View findViewById7 = view.findViewById(R.id.lvInvitedUserList);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "rootView.findViewById(R.id.lvInvitedUserList)");
        this.lvInvitedUserList = (ListView) findViewById7;

        String str = this.phoneNumber;
        // The prefill is set before the text watcher is added, so the watcher does not see it; the
        // explicit update after the listeners covers the starting state.
        etInput.setText(str);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                btnNext.setEnabled(etInput.getText().length() > 0);
                // Enabled state and opacity follow different rules. Any text enables the button,
                // but it becomes fully opaque only once the number matches the format. A partial
                // number such as "090" is tappable at 0.5 opacity and is then rejected by the
                // dialog in submitPhoneNumber.
                btnNext.setAlpha(isPhoneNumberValid()? (float) 1.0 : (float) 0.5);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();
                // Consuming every editor action means the keyboard's action key hides the keyboard
                // and never submits.
                return true;
            }
        });

        btnNext.setEnabled(etInput.getText().length() > 0);
        btnNext.setAlpha(isPhoneNumberValid()? (float) 1.0 : (float) 0.5);
        btnNext.setOnClickListener(this);


        MemberStore memberStore = MemberStore.getInstance();
        ArrayList arrayList = new ArrayList();
        FriendInvitation friendTradeInfo = memberStore.getTradeInfo();
        // With no trade info, the empty list made above stays; trade info with null users gets a
        // new empty list, so the adapter never receives null.
        if (friendTradeInfo != null && (arrayList = friendTradeInfo.getInvitedUsers()) == null) {
            arrayList = new ArrayList();
        }

        // Falls back to the inflated view's context when the fragment's is null, so the adapter
        // gets a non-null context.
        Context context = getContext();
        if (context == null) {
            context = view.getContext();
        }
        Intrinsics.checkNotNullExpressionValue(context, "context ?: rootView.context");


        InvitedUserAdapter invitedUserAdapter = new InvitedUserAdapter(context, arrayList);
        ListView listView = this.lvInvitedUserList;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lvInvitedUserList");
            listView = null;
        }
        listView.setAdapter(invitedUserAdapter);

        if (isGift) {
            this.tvFooterTitle.setVisibility(View.VISIBLE);
            this.tvGiftTitle.setVisibility(View.GONE);
            this.ivGift.setVisibility(View.GONE);
        } else {
            this.tvFooterTitle.setVisibility(View.GONE);
            this.tvGiftTitle.setVisibility(View.VISIBLE);
            this.ivGift.setVisibility(View.VISIBLE);
        };

        // The invited-user list gets its adapter in both modes but is shown only in gift mode.
        LinearLayout linearLayout = this.llInvitedUserList;
        int visibility;
        if (isGift) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        };
        linearLayout.setVisibility(visibility);
        getAnalyticsService().logScreenViewEvent(AnalyticsScreen.SMS);
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        getAnalyticsService().logButtonFormatted(UiElementId.SMS_CLOSE, null);
    }

    @Override
    public void setupScreen() {
    }


    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.llContainer) {
            // Background taps only hide the keyboard; button taps go to submitPhoneNumber, which
            // checks the loading state and the number's format itself.
            this.hideKeyboard();
        } else if (valueOf != null && valueOf.intValue() == R.id.btnNext) {
            this.submitPhoneNumber();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_verify_phone_number_input_phone_number;
    }
}
