/*
 * Reads an EventModalDao from its arguments, shows its image in a titleless transparent window,
 * and wires close and action to one onClick. The action follows the link: an http link with the
 * member id opens in the web panel, "quickmode" opens quick mode, and "ranking" notifies
 * StateNotifier. Every click ends in dismiss. Creating the view with data writes today's date
 * through PreferenceStore as the daily modal day.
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

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.profile2.TradePanel;
import app.util.AffiliateLinks;
import app.util.DateHelper;
import app.util.PreferenceStore;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.EventModalDao;

/**
 * The daily event-mode modal: the event's image, and an action button that follows the event's
 * link the same way as the achievement modal. Showing it records today as the day it was shown.
 */
public class EventModalDialog extends DialogFragment implements View.OnClickListener {
    private Button closeButton, actionButton;
    private ImageView bgImage;

    /**
     * Null when the fragment had no arguments or none was stored; onClick and onCreateView both
     * check it.
     */
    private EventModalDao eventModal;

    public static EventModalDialog newInstance(EventModalDao eventModal) {
        EventModalDialog fragment = new EventModalDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_dialog_data", eventModal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getArguments() != null) {
            eventModal = getArguments().getParcelable("arg_dialog_data");
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener; only the action button with loaded data follows the
        // link, and either button closes the dialog.
        if (view.getId() == R.id.btnAction && eventModal != null) {
            String link = eventModal.getLink();
            // "http" also matches "https" links; the member id is appended before the page opens,
            // with "記事" as its title.
            if (link.startsWith("http")) {
                String url = AffiliateLinks.appendMemberId(link, MemberStore.getInstance().getMemberId());
                TradePanel.getInstance().openWebLinkNotFullScreen(url, "記事");
            } else if (link.toLowerCase().equals("quickmode")) {
                TradePanel.getInstance().openQuickMode();
            } else if (link.toLowerCase().equals("ranking")) {
                // Ranking is reached by sending index 2 to StateNotifier; any other link only
                // closes the dialog.
                StateNotifier.getInstance().notifyFromIndex(2);
            }
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // requestFeature has to be called before the window gets its content, hence the window
        // setup comes before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_event_mode_daily, parent, false);
        bgImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        actionButton = (Button) v.findViewById(R.id.btnAction);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // Without data the dialog closes at once, but a view still has to be returned; the daily
        // day is then not recorded.
        if (eventModal == null) {
            dismiss();
            return v;
        }
        Glide.with(this).load(eventModal.getImage()).into(bgImage);
        // Written each time the view is created with data, so a recreated dialog writes the same
        // day again.
        PreferenceStore.getInstance(v.getContext()).setDailyModalDay(DateHelper.getInstance().formatToday());
        return v;
    }
}
