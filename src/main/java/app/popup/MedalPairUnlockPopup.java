/*
 * Builds the view shown when a currency pair is unlocked: it binds the pair's name, description,
 * image, badge and background views and lets the shared CurrencyViewState work on them. bindViews
 * hands each view to that shared state and only then calls updateCurrencyView; the popup sets no
 * text or images on these views itself. OK dismisses the dialog given through setAlertDialog.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.belvarix.fxdemo.R;

import app.profile2.CurrencyViewState;

public class MedalPairUnlockPopup extends FrameLayout implements View.OnClickListener {

    private TextView pairLabel;
    private TextView pairDesc;
    private ImageView pairImage;
    private ImageView pairBadge;
    private LinearLayout pairBackground;

    private FrameLayout okButton;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public MedalPairUnlockPopup(Context context) {
        super(context);
        inflateLayout();

        bindViews();

    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_medalshow_pair_unlock, this);
    }

    public void bindViews() {
        pairLabel = findViewById(R.id.tvPairLabel);
        pairDesc = findViewById(R.id.tvPairDesc);
        pairImage = findViewById(R.id.ivPairImage);
        pairBadge = findViewById(R.id.ivPairBadge);
        pairBackground = findViewById(R.id.llPairBG);
        okButton = findViewById(R.id.flBtnOk);

        CurrencyViewState cvs = CurrencyViewState.getInstance();

        cvs.setNameView(pairLabel);
        cvs.setDescriptionView(pairDesc);
        cvs.setCurrencyImage(pairImage);
        cvs.setBadgeImage(pairBadge);
        cvs.setBackgroundLayout(pairBackground);

        okButton.setOnClickListener(this);

        // Runs last, once all five views have been handed to the shared state.
        cvs.updateCurrencyView();
    }

    @Override
    public void onClick(View view) {
        // alertDialog must have been set with setAlertDialog first; otherwise this dismiss throws
        // NullPointerException.
        if(view == okButton) {
            alertDialog.dismiss();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
