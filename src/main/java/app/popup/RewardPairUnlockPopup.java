/*
 * Builds the view shown when a currency pair is unlocked as a reward, and records the unlock.
 * Parallel tables indexed by the member's pair number, 0 to 9, hold each pair's name, description,
 * image, badge, background and preference key. bindViews stores 1 under the pair's key in
 * PreferenceStore and shows TradePanel's top image, then fills the views from the tables; OK
 * dismisses the dialog, reports the close to TradePanel, raises the reward step and shows the next
 * reward.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.util.PreferenceStore;

public class RewardPairUnlockPopup extends FrameLayout implements View.OnClickListener {

    private FrameLayout okButton;

    private TextView pairLabel;
    private TextView pairDesc;
    private ImageView pairImage;
    private ImageView pairBadge;
    private LinearLayout pairBackground;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public RewardPairUnlockPopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_reward_pair_unlock, this);
    }

    public void bindViews() {
        pairLabel = findViewById(R.id.tvPopupRewardPairUnlockPairLabel);
        pairDesc = findViewById(R.id.tvPopupRewardPairUnlockPairDesc);
        pairImage = findViewById(R.id.ivPopupRewardPairUnlockPairImage);
        pairBadge = findViewById(R.id.ivPopupRewardPairUnlockPairBadge);
        pairBackground = findViewById(R.id.llPopupRewardPairUnlockPairBG);
        okButton = findViewById(R.id.flPopupRewardPairUnlockBtnOk);

        // Used as an index into the tables below, so it must stay within 0 to 9.
        int pairID = MemberStore.getInstance().getUsePair();

        // Index 0 holds empty strings here while the image tables start with the zar entries, so
        // every table keeps ten entries in one shared order.
        String[] currencyNames={
                "","米ドル / 日本円","欧州ユーロ / 日本円","英ポンド / 日本円",
                "豪ドル / 日本円","NZドル / 日本円","スイスフラン / 日本円",
                "カナダドル / 日本円","香港ドル / 日本円","人民元 / 日本円"
        };

        String[] currencyDescs={
                "","1番取引量が多い通貨ペア\n初心者でも安心な組み合わせ",
                "米ドルに次いで取引量多い通貨\n米ドルと逆の値動き傾向",
                "値動きが激しい通貨\n原油価格にも影響をうけがち",
                "高金利通貨で有名\n資源国通貨としても注目される",
                "流通量が少なく値動きが激しい\n高金利通貨でスワップポイントで有利",
                "永年中立国家の通貨\n有事の場合に特に買われる傾向",
                "米ドルと連動しがちな通貨\n資源も多く市場価格によっても値動き",
                "人民元の影響を大きく受けて変動する\n米ドルよりも高金利",
                "将来的に値上がりが見込める\n政府介入の可能性があり変動リスクも高め"
        };

        // Adding a pair means adding an entry at the same index in all six tables.
        Integer[] pairImageList = {
                R.drawable.cur_za_jp_mono,R.drawable.cur_us_jp_mono,R.drawable.cur_eu_jp_mono,
                R.drawable.cur_gb_jp_mono,R.drawable.cur_aud_jp_mono,R.drawable.cur_nz_jp_mono,
                R.drawable.cur_chf_jp_mono,R.drawable.cur_ca_jp_mono,R.drawable.cur_hk_jp_mono,
                R.drawable.cur_chn_jp_mono
        };

        Integer[] badgeImageList = {
                R.drawable.cbadge_zar, R.drawable.cbadge_usd, R.drawable.cbadge_eur,
                R.drawable.cbadge_gbp, R.drawable.cbadge_aud, R.drawable.cbadge_nzd,
                R.drawable.cbadge_chf, R.drawable.cbadge_cad, R.drawable.cbadge_hkd,
                R.drawable.cbadge_chn
        };

        Integer[] currencyBGList = {
                R.drawable.currency_bg_zar, R.drawable.currency_bg_us, R.drawable.currency_bg_eu,
                R.drawable.currency_bg_gb, R.drawable.currency_bg_aud, R.drawable.currency_bg_nz,
                R.drawable.currency_bg_chf, R.drawable.currency_bg_cad, R.drawable.currency_bg_hk,
                R.drawable.currency_bg_chn
        };

        String[] currencyNameList = {
                "zar","usd","eur",
                "gbp","aud","nzd",
                "chf","cad","hkd",
                "chn"
        };

        // getUsePair is read again here without a range check, so a value outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException before any view is filled.
        String selectedCurrency = currencyNameList[MemberStore.getInstance().getUsePair()];

        // The key is written even for pair 0, which the block below skips; pair 3, for example,
        // stores 1 under gbp.
        PreferenceStore.getInstance(getContext()).putInt(selectedCurrency, 1);

        // When TradePanel has no top image view this step is skipped.
        if (TradePanel.getInstance().getTopImageView() != null) {
            TradePanel.getInstance().getTopImageView().setVisibility(View.VISIBLE);
        }

        // Pair 0 is excluded, so its views keep what the layout defines; pair 4 shows 豪ドル / 日本円
        // with cur_aud_jp_mono, cbadge_aud and currency_bg_aud.
        if (pairID > 0 && pairID < 10) {
            pairLabel.setText(currencyNames[pairID]);
            pairDesc.setText(currencyDescs[pairID]);
            pairImage.setImageResource(pairImageList[pairID]);
            pairBadge.setImageResource(badgeImageList[pairID]);
            pairBackground.setBackgroundResource(currencyBGList[pairID]);
        }

        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            alertDialog.dismiss();

            TradePanel tradePanel = TradePanel.getInstance();
            tradePanel.onPairRewardClosed();
            // onPairRewardClosed runs before the step is raised, and showNextReward runs last,
            // after the step has moved on by one.
            tradePanel.setRewardStep(tradePanel.getRewardStep()+1);
            tradePanel.showNextReward();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
