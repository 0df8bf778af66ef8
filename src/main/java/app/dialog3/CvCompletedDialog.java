/*
 * Shows a popup that cannot be cancelled, with a remote background image and two buttons. The
 * action button logs a ranking view and broadcasts a switch to the ranking tab; both buttons close
 * the dialog. Dependencies are injected in onCreate and views are bound in onCreateView. The image
 * is loaded in onViewCreated, once backgroundImage exists.
 */
package app.dialog3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import analytics.AnalyticsLogger;
import analytics.BannerPlacement;

import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;
import app.profile2.StateNotifier;

import jp.co.belvarix.fxdemo.R;

import tab.MainTab;

public class CvCompletedDialog extends InjectableFragment implements View.OnClickListener{

    /**
     * Set by CvCompletedDialogInjector during the inject call in onCreate, and read by onClick, so
     * injection has to happen before any tap.
     */
    AnalyticsLogger tracker;
    private Button actionButton;
    private Button closeButton;
    private ImageView backgroundImage;

    public static CvCompletedDialog newInstance() {
        CvCompletedDialog fragment = new CvCompletedDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the shared StateNotifier to tell its listeners that the ranking tab should be shown;
     * this dialog does not switch screens itself.
     */
    private void openRankingScreen() {
        StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnAction) {
            tracker.logViewRanking(BannerPlacement.ACCOUNT_OPENED_OPEN_ANOTHER_ACCOUNT_C2A_BUTTON);
            openRankingScreen();
        } else if (id == R.id.btnClose) {
            // Do nothing
        } else {
            // Clicks from any other view return early and leave the dialog open; only the two
            // known buttons reach dismiss.
            return;
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close it, so one of the two buttons is the only way
        // out.
        setCancelable(false);
        getPresentationComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is configured before the layout is inflated and added, because requestFeature
        // throws once content has been set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_cv_completed, container, false);

        actionButton = v.findViewById(R.id.btnAction);
        closeButton = v.findViewById(R.id.btnClose);
        backgroundImage = v.findViewById(R.id.imgBg);

        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL is MemberStore's API base URL with a fixed image path appended; Glide.with(this)
        // ties the request to this fragment's lifecycle.
        Glide.with(this)
                .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_user_status_ic.png")
                .into(backgroundImage);
    }

}
