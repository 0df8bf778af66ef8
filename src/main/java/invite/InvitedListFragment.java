/*
 * Lists the users the member has invited. onContentViewCreated binds the message label and the
 * list view, takes the invited users from the member store's trade info, and wraps them in an
 * InvitedUserAdapter with a usable context. It then logs the screen view under the gift
 * acquisition id. The back action runs the base handling, then logs the matching close tap.
 */
package invite;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import analytics.AnalyticsScreen;
import analytics.AnalyticsLogger;
import analytics.UiElementId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.profile2.FriendInvitation;

public final class InvitedListFragment extends BaseNavigationFragment {
    public static final Companion Companion = new Companion(null);

    private TextView tvMessage;
    private ListView lvInvitedList;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static InvitedListFragment newInstance() {
            return new InvitedListFragment();
        }
    }

    @Override
    public String getNavigationTitle() {
        return "友達紹介";
    }

    @Override
    public void onContentViewCreated(View view) {
        View findViewById = view.findViewById(R.id.tvMessage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.tvMessage)");
        this.tvMessage = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.lvInvitedList);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.lvInvitedList)");
        this.lvInvitedList = (ListView) findViewById2;

        // 表示用データ
        Context context = getContext();
        // getContext can return null when the fragment is not attached, so the inflated view's own
        // context is the fallback and the adapter is never built without a context.
        if (context == null) {
            context = view.getContext();
        }
        Intrinsics.checkNotNullExpressionValue(context, "context ?: rootView.context");

        MemberStore memberStore = MemberStore.getInstance();
        ArrayList arrayList = new ArrayList();
        FriendInvitation friendTradeInfo = memberStore.getTradeInfo();
        // With no trade info, the empty list made above stays. If trade info exists, the
        // assignment inside the condition replaces the list with its invited users; when that is
        // null, the branch puts a new empty list in its place, so the adapter never gets null.
        if (friendTradeInfo != null && (arrayList = friendTradeInfo.getInvitedUsers()) == null) {
            arrayList = new ArrayList();
        }

        InvitedUserAdapter invitedUserAdapter = new InvitedUserAdapter(context, arrayList);
        ListView listView = this.lvInvitedList;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lvInvitedList");
            listView = null;
        }
        listView.setAdapter(invitedUserAdapter);

        getAnalyticsService().logScreenViewEvent(AnalyticsScreen.GIFT_ACQUISITION);
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        getAnalyticsService().logButtonFormatted(UiElementId.GIFT_ACQUISITION_CLOSE, null);
    }

    @Override
    public void setupScreen() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_invited_list;
    }
}
