/*
 * Shows an event popup built from an EventModalDao passed in through the fragment arguments.
 * newInstance stores the modal, onCreate reads it back, and onCreateView sets up a transparent,
 * untitled window, inflates the layout and loads the modal image through initViews. The popup
 * dismisses itself when there is no context or modal, or when the image fails to load. The action
 * button routes by the modal's link value. Every dismissal ends in onDismiss, which calls
 * TradePanel.showPushAccept.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.util.AffiliateLinks;

import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.EventModalDao;

import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.profile2.TradePanel;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class AchievementEventDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Both are assigned in initViews, so onCreateView registers the click listener only after
     * calling it.
     */
    private Button closeButton, actionButton;

    /**
     * Stays null when the fragment has no arguments; initViews then dismisses instead of loading
     * an image.
     */
    private EventModalDao eventModal;
    private ImageView bgImage;

    /**
     * Needs the inflated layout and the modal read in onCreate, so it only works once onCreate has
     * run.
     */
    private void initViews(View v){
        bgImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        actionButton = (Button) v.findViewById(R.id.btnAction);

        if (getContext() != null && eventModal != null ) {
            Glide
                    .with(getContext())
                    .load(eventModal.getImage())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed image closes the popup rather than leaving it blank;
                            // returning false leaves Glide's own failure handling in place.
                            AchievementEventDialog.this.dismiss();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the drawable into bgImage itself.
                            return false;
                        }
                    })
                    .into(bgImage);
        }
        else {
            AchievementEventDialog.this.dismiss();
        }
    }

    /**
     * The modal goes into the arguments under the key onCreate reads, so a recreated fragment
     * still has its data.
     */
    public static AchievementEventDialog newInstance(EventModalDao eventModal) {
        AchievementEventDialog fragment = new AchievementEventDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_dialog_data", eventModal);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Close only falls through to the dismiss below; taps on any other view return without
        // dismissing.
        switch (view.getId()){
            case R.id.btnClose:
                break;
            case R.id.btnAction:
                if(eventModal != null) {
                    String link = eventModal.getLink();
                    // Any link beginning with "http" gets the member ID added by AffiliateLinks
                    // and opens through openWebLinkNotFullScreen with the fixed label. Other links
                    // are matched in lower case, so "Ranking" becomes "ranking" and calls
                    // notifyFromIndex(2). Unmatched links do nothing, but the popup is still
                    // dismissed.
                    if (link.startsWith("http") || link.startsWith("https")) {
                        String url = AffiliateLinks.appendMemberId(eventModal.getLink(), MemberStore.getInstance().getMemberId());
                        TradePanel.getInstance().openWebLinkNotFullScreen(url, "記事");
                    } else if (link.toLowerCase().equals("quickmode")) {
                        TradePanel.getInstance().openQuickMode();
                    } else if (link.toLowerCase().equals("ranking")){
                        StateNotifier.getInstance().notifyFromIndex(2);
                    }
                }
                break;
            default:
                return;
        }

        // Dismissing also runs onDismiss, which hands off to showPushAccept.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        if (getArguments() != null){
            eventModal = getArguments().getParcelable("arg_dialog_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the view is added; requireNonNull throws
        // if the dialog has no window.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_event_mode_achievement, parent, false);
        initViews(v);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs whichever path closed the popup: a button, a failed image or missing data.
        TradePanel.getInstance().showPushAccept();
    }
}
