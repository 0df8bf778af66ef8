/*
 * Builds the ordered list of demo-trade side-menu rows and turns a click on one of them into an
 * action. buildMenuItems puts a header, eleven static-page rows, the tutorial rows and a contact
 * row into a list. It adds two extra tutorial rows only once the member's level2 reaches 7 and 30.
 * onMenuItemClick rebuilds that same list, finds the clicked row by the view's id and acts on the
 * row's tag: static pages open in a StaticWebFragment through the navigator, tutorials start
 * unless a trade is open, and the contact row goes back to the caller through MailerCallback.
 */
package app.profile2;

import navigation.BottomNavigator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import app.chart.timespan.StaticWebFragment;
import app.theme.AppHolder;
import sidemenu.SideMenuItem;
import tutorial.TradeTutorialType;

import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;

// Builds the "demo trade" side-menu items and handles
// clicks on them.
public class DemoTradeMenu {

    // Singleton.
    private static DemoTradeMenu instance;

    // Application Context used to resolve the menu's
    // string resources and to start activities.
    private Context context = AppHolder.getInstance().getContext();

    /**
     * Private so that getInstance is the only way to get an instance, and every caller shares the
     * one context field.
     */
    private DemoTradeMenu() {
    }

    // Thread-safe lazy singleton accessor.
    public static synchronized DemoTradeMenu getInstance() {
        if (instance == null) {
            instance = new DemoTradeMenu();
        }
        return instance;
    }

    // Callback for the "openMailer" menu item.
    public interface MailerCallback {
        /**
         * Called only for the "openMailer" row, so the callback passed to onMenuItemClick must be
         * non-null whenever that row can be clicked.
         */
        void onOpenMailer();
    }

    // OK button handler of the "trade in progress" dialog;
    // it does nothing, the dialog just closes.
    private static void onOkClicked(DialogInterface dialog, int which) {
    }

    // Shows a non-cancelable OK-only alert saying that the
    // tutorial can't be played while a trade is open.
    private void showTradeInProgressDialog(View view) {
        // Uses the clicked view's context rather than the application context field, because an
        // AlertDialog needs a window-bearing context such as an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage("取引中はチュートリアルを再生できません！決済してから再生してください。");
        builder.setCancelable(false);
        // The positive button is the only way out, since setCancelable(false) blocks back-press
        // and outside-touch dismissal.
        builder.setPositiveButton("OK", (dialog, which) -> onOkClicked(dialog, which));
        AlertDialog alert = builder.create();
        alert.show();
    }

    // Assembles the ordered list of side-menu items used by
    // the demo-trade screen.
    public List buildMenuItems() {
        // The order of adds is part of the contract: onMenuItemClick treats each view id as an
        // index into this list, so inserting or moving a row shifts every row below it.
        List list = new ArrayList<SideMenuItem>();
        Resources rs = context.getResources();

        // === Header row ===
        list.add(new SideMenuItem(
                rs.getString(R.string.side_menu_demotrade_h),
                true,
                -1));

        // === Static web pages ===
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_1),  false, -1, R.drawable.menu_coin,       "demo01"));
        // Indices follow insertion order: the header is 0, "demo01" is 1, this "demo_lot" row is
        // 2, and so on up to "doni" at 11 and "tutorial" at 12.
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_12), false, -1, R.drawable.menu_coin,       "demo_lot"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_2),  false, -1, R.drawable.menu_icon_q,     "demo02"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_13), false, -1, R.drawable.menu_coin,       "demo_spread"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_9),  false, -1, R.drawable.menu_icon_tro,   "trophy"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_3),  false, -1, R.drawable.menu_icon_bus,   "demo03"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_4),  false, -1, R.drawable.menu_icon_life,  "demo04"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_5),  false, -1, R.drawable.menu_icon_lv,    "demo05"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_6),  false, -1, R.drawable.menu_icon_rank,  "demo06"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_7),  false, -1, R.drawable.menu_icon_coins, "demo08"));
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_8),  false, -1, R.drawable.menu_icon_gr,    "doni"));

        // === Tutorial / movies ===
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_10), false, -1, R.drawable.menu_icon_movie, "tutorial"));

        // The level gates change the list length, so the contact row's index depends on level2. At
        // level 5 it is 13, at level 10 it is 14, and at level 30 or more it is 15.
        if (MemberStore.getInstance().getLevel2() >= 7) {
            list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_14), false, -1, R.drawable.menu_icon_movie, "limit_trade_tutorial"));
        }
        if (MemberStore.getInstance().getLevel2() >= 30) {
            list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_15), false, -1, R.drawable.menu_icon_movie, "spread_tutorial"));
        }

        // === Contact ===
        list.add(new SideMenuItem(rs.getString(R.string.side_menu_demotrade_i_11), false, -1, R.drawable.menu_icon_inquiry, "openMailer"));

        return list;
    }

    // Handles a click on a menu row. The view id is the
    // row's index in buildMenuItems(); the row's tag picks
    // the destination.
    public void onMenuItemClick(View v,
                                BottomNavigator navigator,
                                MailerCallback callback) {
        // The list is rebuilt on every click. A view id maps to the right row only if level2 gives
        // the same gated rows as when the menu was drawn.
        List items = buildMenuItems();

        // A row with no tag does nothing; the header is built without one. An id outside the list
        // makes get() throw IndexOutOfBoundsException.
        if (((SideMenuItem) items.get(v.getId())).getTag() == null) {
            return;
        }

        String tag = ((SideMenuItem) items.get(v.getId())).getTag();
        // The base is put directly before "page/static", so it must end with a slash. With a base
        // of "B/", the "demo01" row yields "B/page/static?p=demo_01".
        String baseHost = MemberStore.getInstance().getApiBaseUrl();
        String url;
        String analyticsTag;

        // Static web pages: url, title and tag per row.
        if (tag.equals("demo01")) {
            url = String.format("%spage/static?p=demo_01", baseHost);
            analyticsTag = "StaticWebFragmentDemo01";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_1);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo02")) {
            url = String.format("%spage/static?p=demo_02", baseHost);
            analyticsTag = "StaticWebFragmentDemo02";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_2);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo03")) {
            url = String.format("%spage/static?p=demo_03", baseHost);
            analyticsTag = "StaticWebFragmentDemo03";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_3);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo04")) {
            url = String.format("%spage/static?p=demo_04", baseHost);
            analyticsTag = "StaticWebFragmentDemo04";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_4);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo05")) {
            url = String.format("%spage/static?p=demo_05", baseHost);
            analyticsTag = "StaticWebFragmentDemo05";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_5);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo06")) {
            url = String.format("%spage/static?p=demo_06", baseHost);
            analyticsTag = "StaticWebFragmentDemo06";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_6);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo08")) {
            url = String.format("%spage/static?p=demo_08", baseHost);
            analyticsTag = "StaticWebFragmentDemo08";
            // The "demo08" row is built with string i_7, so its title comes from i_7 and not from
            // a string named after 8.
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_7);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("trophy")) {
            url = String.format("%spage/static?p=trophy", baseHost);
            analyticsTag = "StaticWebFragmentTrophy";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_9);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo_lot")) {
            url = String.format("%spage/static?p=demo_lot", baseHost);
            analyticsTag = "StaticWebFragmentDemoLot";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_12);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("demo_spread")) {
            url = String.format("%spage/static?p=demo_spread", baseHost);
            analyticsTag = "StaticWebFragmentDemoSpread";
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_13);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }
        else if (tag.equals("doni")) {
            url = String.format("%spage/static?p=doni", baseHost);
            analyticsTag = "StaticWebFragmentDemoDoni";
            // "doni" is built with string i_8, so that string is used for its title here.
            String title = context.getResources().getString(R.string.side_menu_demotrade_i_8);
            openStaticWebPage(navigator, url, title, analyticsTag);
        }

        // Tutorials: a tutorial step of 2 means a trade is
        // open, so the tutorial can't be played.
        else if (tag.equals("tutorial")) {
            TradePanel tradePanel = TradePanel.getInstance();
            if (tradePanel.getTutorialStep() != 2) {
                Intent intent = new Intent(context, TutorialActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            else {
                showTradeInProgressDialog(v);
            }
        }
        else if (tag.equals("limit_trade_tutorial")) {
            // Unlike "tutorial", which opens a separate activity, the limit-trade and spread
            // tutorials run as a position-line step inside the TradePanel singleton.
            TradePanel tradePanel = TradePanel.getInstance();
            if (tradePanel.getTutorialStep() != 2) {
                tradePanel.showPositionLineStep(TradeTutorialType.LIMIT_TRADE);
            }
            else {
                showTradeInProgressDialog(v);
            }
        }
        else if (tag.equals("spread_tutorial")) {
            TradePanel tradePanel = TradePanel.getInstance();
            if (tradePanel.getTutorialStep() != 2) {
                tradePanel.showPositionLineStep(TradeTutorialType.SPREAD);
            }
            else {
                showTradeInProgressDialog(v);
            }
        }
        // openMailer: handled by the caller.
        else if (tag.equals("openMailer")) {
            // Tags not matched by any branch fall through and nothing happens.
            callback.onOpenMailer();
        }
    }

    // Opens the page in a new StaticWebFragment through the
    // navigator; analyticsTag is not used.
    public void openStaticWebPage(BottomNavigator navigator,
                                  String url,
                                  String title,
                                  String analyticsTag) {
        // A new fragment is made on every click, so opening the same row twice pushes two separate
        // fragments.
        StaticWebFragment frag = StaticWebFragment.newInstance(url, title, "");
        navigator.navigateTo(frag, true);
    }
}
