/*
 * Builds the view shown when a new title is unlocked: the title text and the badge image are both
 * looked up from the shared CurrencyViewState using its current getCurrencyCode value. The
 * constructor inflates the layout before bindViews looks up views, and OK dismisses the dialog
 * supplied through setAlertDialog.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResourceLookup;

import jp.co.belvarix.fxdemo.R;

import app.profile2.CurrencyViewState;

public class MedalTitleUnlockPopup extends FrameLayout implements View.OnClickListener {

    private ImageView badgeImage;

    private TextView titleLabel;

    private FrameLayout okButton;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public MedalTitleUnlockPopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_medalshow_title_unlock, this);
    }

    public void bindViews() {
        badgeImage = findViewById(R.id.ivMedalShowTitleUnlockBadge);
        titleLabel = findViewById(R.id.tvMedalShowTitleUnlockLabel);
        okButton = findViewById(R.id.flMedalShowTitleUnlockBtnOk);

        CurrencyViewState instance = CurrencyViewState.getInstance();
        // getLevelMessage and getLevelKey receive the same code, so the text and the badge belong
        // to the same level.
        String levelName = instance.getLevelMessage(instance.getCurrencyCode());
        titleLabel.setText(levelName);
        String imageName = instance.getLevelKey(instance.getCurrencyCode());
        // getLevelKey yields a drawable name, which ResourceLookup turns into a resource id.
        badgeImage.setImageResource(ResourceLookup.getInstance().getDrawableId(imageName));

        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Needs setAlertDialog to have been called; a null dialog makes this throw.
        if(view == okButton) {
            alertDialog.dismiss();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
