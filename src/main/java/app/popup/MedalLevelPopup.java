/*
 * Builds the view shown when the maximum trade lot rises: it inflates a layout, writes a label
 * that emphasizes the lot figure, picks one of six badge drawables by that figure and dismisses
 * its dialog on OK. The constructor runs inflateLayout before bindViews, so the views exist before
 * they are looked up. Both the figure shown and the badge come from the shared CurrencyViewState's
 * getCurrencyCode value. The owning dialog must be passed in through setAlertDialog before OK is
 * pressed.
 */
package app.popup;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResourceLookup;
import app.util.TextFormatter;

import jp.co.belvarix.fxdemo.R;

import app.profile2.CurrencyViewState;

public class MedalLevelPopup extends FrameLayout implements View.OnClickListener {
    private TextView levelLabel;

    private ImageView levelImage;

    private FrameLayout okButton;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public MedalLevelPopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_medalshow_leverage, this);
    }

    public void bindViews() {
        levelLabel = findViewById(R.id.tvMedalShowLevLabel);
        levelImage = findViewById(R.id.ivMedalShowLevImg);
        okButton = findViewById(R.id.flMedalShowLevBtnOk);

        String currencyName = CurrencyViewState.getInstance().getCurrencyCode();

        // The value from getCurrencyCode is inserted as the lot figure, so for "12" the second
        // line reads 最大12Lot.
        String levelText = "取引数量が\n最大" + currencyName + "Lotになりました！";

        // 「最大…Lot」の部分を強調する
        SpannableString spannableString = TextFormatter.getInstance().makeEmphasizedSpan(6, 11+currencyName.length(), levelText);

        // The span offsets count from the start of levelText: five characters and the newline put
        // 最大 at offset 6, and 11 plus the figure's length is just past Lot, so "12" gives 6 to 13.
        levelLabel.setText(spannableString);

        // The same value is parsed as an int; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException and the popup is never built.
        int lot = Integer.parseInt(CurrencyViewState.getInstance().getCurrencyCode());

        String levelImageName;

        // Only 3, 5, 8, 12, 16 and 20 map to lotbadge1 through lotbadge6; any other figure, such
        // as 10, falls back to lotbadge1.
        switch (lot) {
            case 3:
                levelImageName = "lotbadge1";
                break;
            case 5:
                levelImageName = "lotbadge2";
                break;
            case 8:
                levelImageName = "lotbadge3";
                break;
            case 12:
                levelImageName = "lotbadge4";
                break;
            case 16:
                levelImageName = "lotbadge5";
                break;
            case 20:
                levelImageName = "lotbadge6";
                break;
            default:
                levelImageName = "lotbadge1";
        }
        // The badge is resolved by drawable name through ResourceLookup rather than by an R
        // constant.
        levelImage.setImageResource(ResourceLookup.getInstance().getDrawableId(levelImageName));

        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // alertDialog stays null until setAlertDialog is called, so tapping OK before that throws
        // NullPointerException.
        if(view == okButton) {
            alertDialog.dismiss();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
