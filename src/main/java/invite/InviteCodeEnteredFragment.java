/*
 * Shows the screen for a member whose invite code is already entered. onContentViewCreated binds
 * the code label and the home button, fills the label with the inviting code from the member
 * store's trade info, and routes button clicks to onClick. A home button click removes this
 * fragment from its parent fragment manager.
 */
package invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

import app.profile2.FriendInvitation;
import app.profile2.MemberStore;

public final class InviteCodeEnteredFragment extends BaseNavigationFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    private TextView tvInvitationCode;
    private Button btnHome;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static InviteCodeEnteredFragment newInstance() {
            return new InviteCodeEnteredFragment();
        }
    }

    /**
     * ホーム画面へ遷移
     */
    private void navigateHome() {
        // Reaching home here only means removing this fragment from the parent manager; this
        // method starts no new screen.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public String getNavigationTitle() {
        return "紹介コードは入力済みです。";
    }

    @Override
    public void onContentViewCreated(View view) {
        View findViewById = view.findViewById(R.id.tvInvitationCode);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.tvInvitationCode)");
        this.tvInvitationCode = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.btnHome);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.btnHome)");
        this.btnHome = (Button) findViewById2;

        MemberStore memberStore = MemberStore.getInstance();
        FriendInvitation friendTradeInfo = memberStore.getTradeInfo();
        // Either the trade info or its invited-by code may be null; the label then keeps its
        // layout text, and only the button is wired.
        if (friendTradeInfo != null) {
            String invitedByCode = friendTradeInfo.getInvitedByCode();
            if (invitedByCode != null) {
                TextView textView = this.tvInvitationCode;
                // The field was just set from a view checked as non-null, so this throw path is
                // not taken in this method.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvInvitationCode");
                    textView = null;
                }
                textView.setText(invitedByCode);
            }
        }
        Button button = this.btnHome;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnHome");
            button = null;
        }
        button.setOnClickListener(this);
    }

    @Override
    public void setupScreen() {
    }

    @Override
    public void onClick(View view) {
        // A null view, or any id other than the home button, leaves the screen as it is.
        boolean z = false;
        if (view != null && view.getId() == R.id.btnHome) {
            z = true;
        }
        if (z) {
            navigateHome();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_input_invitation_code_thankyou_2;
    }
}
