/*
 * Builds an explanation view with two images loaded from addresses held in MemberStore, two action
 * buttons whose visibility depends on member flags, and a close button. Its fields are protected
 * and inflateLayout and bindViews are public, so a subclass can swap the layout and reuse the
 * binding; both are called from the constructor, so overrides run during super(context). This
 * class reacts only to the close button, yet it registers every clickable view, so a subclass that
 * overrides onClick receives all of them.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;

public class PairExplainPopup extends FrameLayout implements View.OnClickListener {

    protected ImageView unlockImage1;

    protected ImageView unlockImage2;

    protected TextView closeButton;

    protected TextView cvButton1;

    protected TextView cvButton2;

    protected androidx.appcompat.app.AlertDialog alertDialog;

    public PairExplainPopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_kaisetu_pair, this);
    }

    public void bindViews() {
        unlockImage1 = findViewById(R.id.ivKaisetuPairUnlockImg1);
        unlockImage2 = findViewById(R.id.ivKaisetuPairUnlockImg2);
        closeButton = findViewById(R.id.tvKaisetuPairBtnClose);
        cvButton1 = findViewById(R.id.tvKaisetuPairCvBtn1);
        cvButton2 = findViewById(R.id.tvKaisetuPairCvBtn2);
        // Every view gets this listener even though only closeButton is handled here; a subclass's
        // onClick depends on these registrations.
        unlockImage1.setOnClickListener(this);
        unlockImage2.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        cvButton1.setOnClickListener(this);
        cvButton2.setOnClickListener(this);

        MemberStore memberStore = MemberStore.getInstance();
        String url1 = memberStore.getCvPair1Image();
        String url2 = memberStore.getCvPair2Image();

        //画像設定
        Glide.with(getContext()).load(url1).into(unlockImage1);
        Glide.with(getContext()).load(url2).into(unlockImage2);

        // A flag of 0 shows the button; any other value hides it with INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        if(memberStore.getConvB12() == 0){
            cvButton1.setVisibility(VISIBLE);
        }else{
            cvButton1.setVisibility(INVISIBLE);
        }
        if(memberStore.getConvB22() == 0){
            cvButton2.setVisibility(VISIBLE);
        }else{
            cvButton2.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on the images and the two other buttons arrive here too but do nothing in this
        // class.
        if (view == closeButton) {
            alertDialog.dismiss();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
