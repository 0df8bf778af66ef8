/*
 * Keeps one shared holder of a currency screen's views, its selected currency code and a level
 * number, and fills those views from fixed lookup tables. Callers get the single instance,
 * register the name and description text views, the two image views and the background layout, and
 * set a currency code. Only then may they call updateCurrencyView, which copies the matching name,
 * description, images and background into the registered views. Two further lookups turn a level
 * title into a resource key string or an advice message, using index-aligned arrays.
 */
package app.profile2;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.belvarix.fxdemo.R;
import app.theme.AppHolder;

public class CurrencyViewState {
    private String currencyCode;
    private TextView nameView;
    private TextView descriptionView;
    private ImageView currencyImage;
    private ImageView badgeImage;
    private LinearLayout backgroundLayout;
    /**
     * Created lazily by getInstance and shared by every caller, so views and the code set by one
     * screen stay in place until another caller replaces them.
     */
    private static CurrencyViewState instance = null;
    private int level;
    private Context context;

    /**
     * The context is read once, on the first getInstance call, so AppHolder must already hold a
     * context by then.
     */
    private CurrencyViewState(){
        context = AppHolder.getInstance().getContext();
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances; every
     * later call still takes the lock.
     */
    public synchronized static CurrencyViewState getInstance(){
        if(instance == null){
            instance = new CurrencyViewState();
        }
        return instance;
    }

    public int getLevel(){
        return level;
    }

    public String getCurrencyCode(){
        return currencyCode;
    }

    /**
     * Scans the 12 titles in order and returns the key at the same index, so "中級" at index 2 gives
     * "lv3_lg". A title that matches nothing falls back to "lv1_lg", and a null argument throws
     * NullPointerException at equals.
     */
    public String getLevelKey(String str){
        String[] levelNameList = {
                "FXデビュー",
                "初心者",
                "中級",
                "上級",
                "プロ見習い",
                "プロトレーダー",
                "エリートトレーダー",
                "トップクラス",
                "カリスマトレーダー",
                "トレーダーの鬼",
                "伝説のトレーダー",
                "トレーダーの神"
        };
        String[] levelKeyList = {
                "lv1_lg",
                "lv2_lg",
                "lv3_lg",
                "lv4_lg",
                "lv5_lg",
                "lv6_lg",
                "lv7_lg",
                "lv8_lg",
                "lv9_lg",
                "lv10_lg",
                "lv11_lg",
                "lv12_lg"
        };
        // The bound of 12 is fixed, so both arrays must keep exactly 12 entries in the same order,
        // or a lookup throws or returns the wrong key.
        for(int i = 0; i < 12; i++){
            if(str.equals(levelNameList[i])){
                return levelKeyList[i];
            }
        }
        return "lv1_lg";
    }

    public void setLevel(int level){
        this.level = level;
    }

    public void setBadgeImage(ImageView imageView){
        this.badgeImage = imageView;
    }

    public void setCurrencyImage(ImageView view){
        this.currencyImage = view;
    }

    public void setBackgroundLayout(LinearLayout layout){
        this.backgroundLayout = layout;
    }

    public void setCurrencyCode(String str){
        this.currencyCode = str;
    }

    public void setDescriptionView(TextView textView){
        this.descriptionView = textView;
    }

    public void setNameView(TextView textView){
        this.nameView = textView;
    }

    /**
     * Uses the same title list and index pairing as getLevelKey. An unmatched title returns the
     * same text as index 0, so it cannot be told apart from the first level's message.
     */
    public String getLevelMessage(String str){
        String[] levelNameList = {
                "FXデビュー",
                "初心者",
                "中級",
                "上級",
                "プロ見習い",
                "プロトレーダー",
                "エリートトレーダー",
                "トップクラス",
                "カリスマトレーダー",
                "トレーダーの鬼",
                "伝説のトレーダー",
                "トレーダーの神"
        };
        String[] levelMessageList = {
                "これでトレーダーの仲間入りです！\nこれから練習をしていきましょう！",
                "FXのルールは理解出来てきましたか？\nチャートをよく見て取引しましょう！",
                "Lot数は増やしてみましたか？\n投資効率UPのために使いこなしてみましょう！",
                "ユーロの取引は値動きも米ドルに比べて激しいのが特徴です！まずは慎重に！",
                "スワップが目的の場合は高金利通貨がオススメ！\n変動幅も大きいので"
                        + "まずは低スプレッドで！",
                "損切のタイミングは取引開始前に決めておきましょう！\n" +
                        "損失幅も想定内なら余裕を持った取引が可能です",
                "日本の21時\uff5e深夜帯は取引が比較的簡単な時間！\n一方、早朝は変動が激しい通貨が取引されて難易度高",
                "大きく利益を出したい時は逆張りもしたくなりますが、基本は為替の波に乗った取引を！",
                "スキャルピングなど短期取引は高レバレッジもOKですが、長期取引の場合は" +
                        "レバレッジ低めで取引が基本",
                "心を鬼にして、損切もどんどん行いましょう！\n負け戦とわかった時点で、素早く" +
                        "逃げられるのがコツ",
                "後世語り継がれる人物でも、運があるときと運がない時両方があります…\n" +
                        "運がない時は迷わず休むのが鉄則",
                "素晴らしい…神です！もうお伝えすることはありません…\n" +
                        "あとは心を落ち着けて取引に挑みましょう"
        };
        for(int i = 0; i < 12; i++){
            if(str.equals(levelNameList[i])){
                return levelMessageList[i];
            }
        }
        return "これでトレーダーの仲間入りです！\nこれから練習をしていきましょう！";
    }

    /**
     * currencyCode must be set first; a null code throws NullPointerException at the first equals.
     */
    public void updateCurrencyView(){
        Log.e("tas", currencyCode+" param");
        // The currency code, name, description, image, badge and background arrays are
        // index-aligned. Adding a currency means inserting at the same position in all six and
        // raising the loop bound of 11.
        String[] currencyCodeList = {
                "usd",
                "eur",
                "gbp",
                "nzd",
                "chf",
                "cad",
                "hkd",
                "chn",
                "aud",
                "try",
                "mxn"
        };
        String[] nameList = {
                "米ドル / 日本円",
                "欧州ユーロ / 日本円",
                "英ポンド / 日本円",
                "NZドル / 日本円",
                "スイスフラン / 日本円",
                "カナダドル / 日本円",
                "香港ドル / 日本円",
                "人民元 / 日本円",
                "豪ドル / 日本円",
                "トルコリラ / 日本円",
                "メキシコペソ / 日本円"
        };
        String[] descriptionList = {
                "1番取引量が多い通貨ペア\n初心者でも安心な組み合わせ",
                "米ドルに次いで取引量多い通貨\n米ドルと逆の値動き傾向",
                "値動きが激しい通貨\n原油価格にも影響をうけがち",
                "流通量が少なく値動きが激しい\n高金利通貨でスワップポイントで有利",
                "永年中立国家の通貨\n有事の場合に特に買われる傾向",
                "米ドルと連動しがちな通貨\n資源も多く市場価格によっても値動き",
                "人民元の影響を大きく受けて変動する\n米ドルよりも高金利",
                "将来的に値上がりが見込める\n政府介入の可能性があり変動リスクも高め",
                "高金利通貨で有名\n資源国通貨としても注目される",
                "値動きが激しく昨今超話題沸騰中。\nトレーダーを惑わすコイツを攻略せよ！",
                "圧倒的安さかつ高金利！\n将来有望なコイツの値動きを見逃すな！"
        };
        Integer[] currencyImageList = {
                R.drawable.cur_us_jp_mono,
                R.drawable.cur_eu_jp_mono,
                R.drawable.cur_gb_jp_mono,
                R.drawable.cur_nz_jp_mono,
                R.drawable.cur_chf_jp_mono,
                R.drawable.cur_ca_jp_mono,
                R.drawable.cur_hk_jp_mono,
                R.drawable.cur_chn_jp_mono,
                R.drawable.cur_aud_jp_mono,
                R.drawable.cur_tr_jp_mono,
                R.drawable.cur_mxn_jp_mono
        };
        Integer[] badgeImageList = {
                R.drawable.cbadge_usd,
                R.drawable.cbadge_eur,
                R.drawable.cbadge_gbp,
                R.drawable.cbadge_nzd,
                R.drawable.cbadge_chf,
                R.drawable.cbadge_cad,
                R.drawable.cbadge_hkd,
                R.drawable.cbadge_chn,
                R.drawable.cbadge_aud,
                R.drawable.cbadge_try,
                R.drawable.cbadge_mxn
        };

        Integer[] backgroundList = {
                R.drawable.currency_bg_us,
                R.drawable.currency_bg_eu,
                R.drawable.currency_bg_gb,
                R.drawable.currency_bg_nz,
                R.drawable.currency_bg_chf,
                R.drawable.currency_bg_cad,
                R.drawable.currency_bg_hk,
                R.drawable.currency_bg_chn,
                R.drawable.currency_bg_aud,
                R.drawable.currency_bg_try,
                R.drawable.currency_bg_mxn
        };
        // There is no break, so all 11 codes are checked, but since the codes are distinct at most
        // one matches. An unknown code leaves every view unchanged. For example, "gbp" matches
        // index 2 and sets the third entry of each list.
        for(int i = 0; i < 11; i++){
            //各通貨ごとのViewに夫々妥当する情報を設定
            if(currencyCode.equals(currencyCodeList[i])){
                // Views are dereferenced only on a match, so a view left unset fails only when the
                // code is found.
                nameView.setText(nameList[i]);
                descriptionView.setText(descriptionList[i]);
                currencyImage.setImageResource(currencyImageList[i]);
                badgeImage.setImageResource(badgeImageList[i]);
                backgroundLayout.setBackgroundResource(backgroundList[i]);
            }
        }
    }
}
