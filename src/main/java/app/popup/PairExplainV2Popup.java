/*
 * Extends the pair explanation with its own layout, an email button and handlers for the images
 * and buttons: each image or button opens a web address built from member data, and the email
 * button sends an account-reward mail. Because the base constructor calls inflateLayout and
 * bindViews, these overrides run during super(context); emailButton has no field initializer, so
 * the value bindViews stores survives the rest of construction.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.stepup.prefs.AppSharedPreferences;
import feedback.FeedbackMailer;

public class PairExplainV2Popup extends PairExplainPopup {

    protected View emailButton;

    public PairExplainV2Popup(Context context) {
        super(context);
    }


    private void openHelpB1() {
        MemberStore memberStore = MemberStore.getInstance();
        // The address is the getCvPair1Link2 prefix, then the member id, then a fixed suffix, so
        // member id 42 ends the address with 42_pair_b1.
        final String url = memberStore.getCvPair1Link2()
                + memberStore.getMemberId() + "_pair_b1";
        // If no installed app handles ACTION_VIEW for this address, startActivity throws
        // ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

    private void openHelpB2() {
        MemberStore memberStore = MemberStore.getInstance();
        // Same prefix and member id as openHelpB1; only the suffix differs, _pair_b2 instead of
        // _pair_b1.
        final String url = memberStore.getCvPair1Link2()
                + memberStore.getMemberId() + "_pair_b2";
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

    private void sendAccountReward() {
        // A new mailer and preferences object are built on each tap.
        FeedbackMailer mailer = new FeedbackMailer(getContext(), new AppSharedPreferences(getContext()));
        mailer.send(FeedbackMailer.EmailType.OPEN_ACCOUNT_REWARD);
    }

    @Override
    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_11_kaisetu_pair_v2, this);
    }

    @Override
    public void bindViews() {
        // The base binding runs first so the images and buttons are found and wired before the
        // email button is added.
        super.bindViews();

        emailButton = findViewById(R.id.btnEmail);
        emailButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            alertDialog.dismiss();
        } else if (view == unlockImage1 || view == cvButton1) {
            openHelpB1();
        } else if (view == unlockImage2 || view == cvButton2) {
            openHelpB2();
        } else if (view == emailButton) {
            sendAccountReward();
        }
    }
}
