/*
 * Keeps one shared, lazily built list of profile badges and turns a tap on a badge into a dialog
 * shown through DialogManager. getBadges builds a fixed, ordered list on first use and returns
 * that same list afterwards, and onBadgeClicked looks a badge up by list position, so positions
 * depend on that order. Locked badges get an explanatory dialog chosen by the badge's value and
 * then its type. Unlocked badges either open dialog type 8 or pass a level and currency code to
 * CurrencyViewState before a dialog is requested. isRankUnlocked checks a numeric rank against the
 * same level titles that the type "3" badges carry.
 */
package app.profile2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.theme.AppHolder;
import badge.Badge;

public class BadgeManager {
    private Context context;
    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static BadgeManager instance;
    /**
     * Stays null until getBadges runs; if the list is ever emptied, getBadges rebuilds it from
     * scratch.
     */
    private List<Badge> badges;

    /**
     * Reads the Context from AppHolder, so AppHolder must already hold one before the first
     * getInstance call.
     */
    private BadgeManager()
    {
        AppHolder app = AppHolder.getInstance();
        context = app.getContext();
    }

    /**
     * Synchronized so that two threads making the first call at the same time still get a single
     * instance.
     */
    public static synchronized BadgeManager getInstance()
    {
        if (BadgeManager.instance == null) {
            BadgeManager.instance = new BadgeManager();
        }
        return BadgeManager.instance;
    }

    public void refresh()
    {
    }

    /**
     * The level and currency are stored in CurrencyViewState before showCurrentTypeDialog is
     * called, so the dialog is requested only after the new values are in place.
     */
    private void rewardBadge(int level, String currency)
    {
        CurrencyViewState store = CurrencyViewState.getInstance();
        store.setLevel(level);
        store.setCurrencyCode(currency);
        DialogManager manager = DialogManager.getInstance();
        manager.showCurrentTypeDialog();
    }

    /**
     * The dialog type is set on DialogManager first, and showDialogForType then works from the
     * type stored there.
     */
    private void showDialog(int type, androidx.fragment.app.FragmentManager fragmentManager)
    {
        DialogManager manager = DialogManager.getInstance();
        manager.setDialogType(type);
        manager.showDialogForType();
    }

    /**
     * Parses rank as an int and maps each of the twelve level titles to a ceiling from 1 to 12,
     * returning true when the rank is at or below that ceiling. For example, rank "3" with "中級"
     * gives 3 <= 3 and returns true, while rank "4" returns false. An unknown title returns false,
     * and a non-numeric rank throws NumberFormatException.
     */
    public Boolean isRankUnlocked(String rank, String level) {
        int iLevel = Integer.parseInt(rank);
        if (level.equals("FXデビュー")) {
            return (iLevel <= 1);
        }
        else if (level.equals("初心者")) {
            return (iLevel <= 2);
        }
        else if (level.equals("中級")) {
            return (iLevel <= 3);
        }
        else if (level.equals("上級")) {
            return (iLevel <= 4);
        }
        else if (level.equals("プロ見習い")) {
            return (iLevel <= 5);
        }
        else if (level.equals("プロトレーダー")) {
            return (iLevel <= 6);
        }
        else if (level.equals("エリートトレーダー")) {
            return (iLevel <= 7);
        }
        else if (level.equals("トップクラス")) {
            return (iLevel <= 8);
        }
        else if (level.equals("カリスマトレーダー")) {
            return (iLevel <= 9);
        }
        else if (level.equals("トレーダーの鬼")) {
            return (iLevel <= 10);
        }
        else if (level.equals("伝説のトレーダー")) {
            return (iLevel <= 11);
        }
        else if (level.equals("トレーダーの神")) {
            return (iLevel <= 12);
        }
        return false;
    }

    /**
     * position must be a valid index into the getBadges list, or get throws
     * IndexOutOfBoundsException.
     */
    public void onBadgeClicked(int position, androidx.fragment.app.FragmentManager manager) {
        List badges = this.getBadges();

        Badge badge = (Badge)badges.get(position);
        if (badge.isLocked()) {
            // The special values are tested before the type, so the zar, try and mxn badges (all
            // type "1") never reach the generic type "1" message below.
            if (badge.getValue().equals("zar")) {
                DialogManager.getInstance().showAddPair();
                return;
            }
            if (badge.getValue().equals("try")) {
                DialogManager.getInstance().showTryDialog(manager);
                return;
            }
            if (badge.getValue().equals("mxn")) {
                DialogManager.getInstance().showMxnDialog(manager);
                return;
            }
            if (badge.getType().equals("1")) {
                String title = "その通貨ペアはもう少しじゃ";
                String message = "その通貨ペアはまだロックされておる。\nしばし経験を積んだ後、取引できるようになるぞい。";
                DialogManager.getInstance().showSimpleDialog(title, message);
                return;
            }
            // Type "2" badges are lot limits. The value "0" badge opens the add-pair dialog, and
            // every other lot badge shows a message instead.
            if (badge.getType().equals("2")) {

                if (!badge.getValue().equals("0")) {
                    String title= "その最大Lot数は解放できん";
                    String message = "最大Lot数とは慎重にかけるものじゃ。\n石の上にも３年じゃの！";
                    DialogManager.getInstance().showSimpleDialog(title, message);
                }
                else {
                    DialogManager.getInstance().showAddPair();
                }

                return;
            }
            // Only badges that match none of the checks above reach this fallback message, which
            // in the built list means the type "3" level badges.
            String title = "まだメダルはあげられん！";
            String message = "そのメダルはまだおぬしには早い！\nどんなメダルが出るか楽しみじゃい。";
            DialogManager.getInstance().showSimpleDialog(title, message);
        } else {
            // An unlocked zar badge or unlocked type "2" badge with value "0" opens dialog type 8
            // and does not go through rewardBadge.
            if (badge.getValue().equals("zar") || (badge.getValue().equals("0") && badge.getType().equals("2"))) {
                showDialog(8, manager);
                return;
            }

            int level;
            String currency;
            // Type "3" badges pass their name, which is the level title, as the currency argument,
            // while the other types pass their value. For example, lv2 passes "初心者", and
            // cbadge_usd passes "usd".
            if (badge.getType().equals("3")) {
                level = badge.getLevel();
                currency = badge.getName();
            } else {
                level = badge.getLevel();
                currency = badge.getValue();
            }
            rewardBadge(level, currency);
        }
    }

    public List<Badge> getBadges()
    {
        // build the badge list on first use
        if (this.badges == null || this.badges.size() == 0) {
            this.badges = new ArrayList<>();
            // The insertion order below fixes the positions that onBadgeClicked receives. The
            // second argument holds the type codes "1", "2" and "3" that the click handling tests,
            // and only the first three entries use the five-argument constructor.
            this.badges.add(new Badge("cbadge_zar", "1", "zar", "ZAR/JPY", "medal_zar"));

            this.badges.add(new Badge("lotbadgeun", "2", "0", "Lot無制限", "medal_lot"));

            this.badges.add(new Badge("cbadge_try", "1", "try", "TRY/JPY", "medal_try"));

            this.badges.add(new Badge("lotbadge1", "2", "3", "最大3Lot"));
            this.badges.add(new Badge("cbadge_usd", "1", "usd", "USD/JPY"));
            this.badges.add(new Badge("lv1", "3", "1", "FXデビュー"));
            this.badges.add(new Badge("lotbadge2", "2", "5", "最大5Lot"));
            this.badges.add(new Badge("cbadge_eur", "1", "eur", "EUR/JPY"));
            this.badges.add(new Badge("cbadge_mxn", "1", "mxn", "MXN/JPY"));
            this.badges.add(new Badge("lotbadge3", "2", "8", "最大8Lot"));
            this.badges.add(new Badge("cbadge_gbp", "1", "gbp", "GBP/JPY"));
            this.badges.add(new Badge("lv2", "3", "2", "初心者"));
            this.badges.add(new Badge("lotbadge4", "2", "12", "最大12Lot"));
            this.badges.add(new Badge("cbadge_aud", "1", "aud", "AUD/JPY"));
            this.badges.add(new Badge("lotbadge5", "2", "16", "最大16Lot"));
            this.badges.add(new Badge("cbadge_nzd", "1", "nzd", "NZD/JPY"));
            this.badges.add(new Badge("lv3", "3", "3", "中級"));

            this.badges.add(new Badge("lotbadge6", "2", "20", "最大20Lot"));
            this.badges.add(new Badge("cbadge_chf", "1", "chf", "CHF/JPY"));
            this.badges.add(new Badge("lv4", "3", "4", "上級"));

            this.badges.add(new Badge("cbadge_cad", "1", "cad", "CAD/JPY"));
            this.badges.add(new Badge("lv5", "3", "5", "プロ見習い"));

            this.badges.add(new Badge("cbadge_hkd", "1", "hkd", "HKD/JPY"));

            this.badges.add(new Badge("cbadge_chn", "1", "chn", "CHN/JPY"));

            this.badges.add(new Badge("lv6", "3", "6", "プロトレーダー"));
            this.badges.add(new Badge("lv7", "3", "7", "エリートトレーダー"));
            this.badges.add(new Badge("lv8", "3", "8", "トップクラス"));
            this.badges.add(new Badge("lv9", "3", "9", "カリスマトレーダー"));
            this.badges.add(new Badge("lv10", "3", "10", "トレーダーの鬼"));
            this.badges.add(new Badge("lv11", "3", "11", "伝説のトレーダー"));
            this.badges.add(new Badge("lv12", "3", "12", "トレーダーの神"));
        }

        return badges;
    }
}
