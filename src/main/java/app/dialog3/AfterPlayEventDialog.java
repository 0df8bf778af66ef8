/*
 * Shows an after-play event popup from an EventModalDao passed in through the fragment arguments.
 * newInstance stores the modal, onCreate reads it back, and onCreateView sets up a transparent,
 * untitled window before inflating and calling initViews. initViews loads the modal image with
 * Glide. The popup dismisses itself if the context or modal is missing, or if the image load
 * fails. The action button routes on the link text, and every dismissal calls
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

public class AfterPlayEventDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Assigned in initViews; onCreateView attaches listeners only after that call.
     */
    private Button closeButton, actionButton;

    /**
     * Null when no arguments were set, which makes initViews dismiss straight away.
     */
    private EventModalDao eventModal;
    private ImageView bgImage;

    /**
     * Depends on eventModal having been read in onCreate before the view is inflated.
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
                            // A failed image closes the popup instead of showing it empty;
                            // returning false keeps Glide's default failure handling.
                            AfterPlayEventDialog.this.dismiss();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide place the image into bgImage as usual.
                            return false;
                        }
                    })
                    .into(bgImage);
        }
        else {
            AfterPlayEventDialog.this.dismiss();
        }
    }

    /**
     * The arguments bundle keeps the modal across fragment recreation; onCreate reads it under the
     * same key.
     */
    public static AfterPlayEventDialog newInstance(EventModalDao eventModal) {
        AfterPlayEventDialog fragment = new AfterPlayEventDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_dialog_data", eventModal);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Close just dismisses; views other than these two return early and leave the popup open.
        switch (view.getId()){
            case R.id.btnClose:
                break;
            case R.id.btnAction:
                if(eventModal != null) {
                    String link = eventModal.getLink();
                    // Links starting with "http" get the member ID appended and open
                    // non-full-screen with the fixed label. Other links are lowercased, so
                    // "QuickMode" opens quick mode and "ranking" notifies index 2. Any other link
                    // does nothing before the dismiss.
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

        // Dismissing triggers onDismiss and so the push-accept step.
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
        // Window features have to be requested before content is set; requireNonNull throws when
        // no window exists.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_event_after_play, parent, false);
        initViews(v);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs however the popup closed, including the automatic dismissals in initViews.
        TradePanel.getInstance().showPushAccept();
    }
}
