/*
 * Shows the thank-you screen that the invite code input opens after a successful submit. Its only
 * action is the home button: a click removes this fragment from the parent manager and logs a
 * back-to-app tap. The back action runs the base handling first, then logs the same close id as
 * the code input screen.
 */
package invite;

import android.view.View;
import android.widget.Button;

import analytics.AnalyticsLogger;
import analytics.UiElementId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

public final class InviteCodeThankYouFragment extends BaseNavigationFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    private Button btnHome;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public InviteCodeThankYouFragment newInstance() {
            return new InviteCodeThankYouFragment();
        }
    }

    /**
     * ホーム画面へ遷移
     */
    private void navigateHome() {
        // The removal is committed before the tap is logged, so the analytics call runs after this
        // fragment has been queued for removal.
        getParentFragmentManager().beginTransaction().remove(this).commit();
        getAnalyticsService().logButtonFormatted(UiElementId.BACK_APP, null);
    }

    @Override
    public String getNavigationTitle() {
        return "紹介コード入力";
    }

    @Override
    public void onContentViewCreated(View view) {
        View findViewById = view.findViewById(R.id.btnHome);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.btnHome)");
        Button button = (Button) findViewById;
        this.btnHome = button;
        // The field was just assigned from a view checked as non-null, so this throw path is not
        // taken here.
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnHome");
            button = null;
        }
        button.setOnClickListener(this);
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
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;

        // A null view, or any id other than the home button, is ignored.
        if (valueOf != null && valueOf.intValue() == R.id.btnHome) {
            navigateHome();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_if_input_invitation_code_thankyou;
    }
}
