/*
 * Drives the current member's profile header: nickname and intro text, level, lives and their
 * recovery countdown, the experience gauge, the avatar, an invitation icon and a rotating ticker
 * line. refresh waits for the gauge bar to be laid out and then fills these views from
 * MemberStore. It then shows the invitation icon, posts ticker and life-timer messages on the
 * shared HandlerDispatcher handler, and asks MemberSession to reload the profile. showNextTicker
 * and slideTickerOut each post a delayed message for the next ticker step on that handler, and
 * hideTicker removes any pending ones. Other methods open web pages, the profile editor or the
 * invitation target through the fragment manager or BottomNavigator supplied by the caller.
 */
package app.profile2;

import navigation.BottomNavigator;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.DialogActionListener;
import app.chart.timespan.StaticWebFragment;
import app.chart.timespan.StaticWebFragment2;
import app.profile.ProfileFragment;
import app.theme.AppHolder;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.ResourceLookup;

import invite.InviteFriendFragment;

import java.util.List;
import java.util.Random;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthTickerItemDao;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.FriendInvitationDisplayPatternDao;

public class ProfileHeader {

    private static ProfileHeader instance;

    private Context context;

    private ImageView maxLifeIcon;
    private ImageView iconView;
    private TextView lifeText;
    private TextView friendCountText;
    private TextView nameText;
    private TextView lifeTimerText;
    private ImageView avatar;
    private ImageView gaugeBar;
    /**
     * Used by the profile editor and web page transactions; it must be set before any of the open
     * or show methods runs.
     */
    private androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * Three parts of the experience gauge: a cap at each end and the fill between them.
     * updateViews sets the fill's width, counting the cap width twice.
     */
    private ImageView gaugeStart;
    private ImageView gaugeFill;
    private ImageView gaugeEnd;

    private TextView titleText;

    private TextView tickerText;


    /**
     * Receives the web fragment pushed when the active invitation's target type is "url".
     */
    private BottomNavigator linkHandler;
    private ProfileHeader() {
        context = AppHolder.getInstance().getContext();
    }

    /**
     * The icon is shown only when an active invitation has a non-empty icon name; otherwise the
     * view keeps its current visibility.
     */
    private void loadIcon() {
        FriendInvitationDisplayPatternDao fipd = MemberStore.getInstance().getActiveFriendInvitation();
        if(fipd!=null && fipd.getIcon()!=null && !fipd.getIcon().isEmpty()) {
            loadImage(iconView, fipd.getIcon());
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each message is posted only when none with the same id is pending, so repeated refresh calls
     * do not start a second ticker loop or a second timer. The first ticker step comes after 500
     * ms and the life display after 1 s.
     */
    private void startTickers() {
        Handler h = HandlerDispatcher.getInstance().getHandler();

        int handlerTickerId = context.getResources().getInteger(R.integer.handler_id_profile_ticker);

        if (!h.hasMessages(handlerTickerId)) {
            Message msg = h.obtainMessage(R.integer.handler_id_profile_ticker);
            // hasMessages and removeMessages match on msg.what, so it is set to the same resource
            // integer that is checked above; arg1 carries that id as well.
            msg.arg1 = handlerTickerId;
            msg.what = handlerTickerId;
            h.sendMessageDelayed(msg, 500);
        }

        int handlerTimerId = context.getResources().getInteger(R.integer.handler_id_profile_update_life_display);
        if (!h.hasMessages(handlerTimerId)) {
            Message msg = h.obtainMessage(R.integer.handler_id_profile_update_life_display);
            msg.arg1 = handlerTimerId;
            msg.what = handlerTimerId;
            h.sendMessageDelayed(msg, 1000);
        }

        // The profile is reloaded each time the tickers are started, with false passed to
        // refreshProfile.
        refreshMember();

    }

    /**
     * The ticker, ticker-exit and life-display messages are removed; refresh starts them again.
     */
    private void stopTicker() {
        int handlerTimerId = context.getResources().getInteger(R.integer.handler_id_profile_update_life_display);
        int handlerTickerId = context.getResources().getInteger(R.integer.handler_id_profile_ticker);
        int handlerExitTickerId = context.getResources().getInteger(R.integer.handler_id_profile_exit_ticker);

        Handler h = HandlerDispatcher.getInstance().getHandler();
        if (h.hasMessages(handlerTimerId)) {
            h.removeMessages(handlerTimerId);
        }
        if (h.hasMessages(handlerTickerId)) {
            h.removeMessages(handlerTickerId);
        }
        if (h.hasMessages(handlerExitTickerId)) {
            h.removeMessages(handlerExitTickerId);
        }

        // Blanks the ticker so no partly shown line is left on screen.
        tickerText.setText("");
    }

    public static synchronized ProfileHeader getInstance() {
        if (instance == null) {
            instance = new ProfileHeader();
        }

        return instance;
    }

    /**
     * Called from startTickers and also from refreshLifeTimer when the countdown reaches zero.
     */
    private void refreshMember() {

        Log.e("tas", "refreshMember");

        MemberSession ms = MemberSession.getInstance();

        ms.refreshProfile(false);

    }

    public void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setAvatar(ImageView avatar) {
        this.avatar = avatar;
    }

    public void setGaugeBar(ImageView gaugeBar) {
        this.gaugeBar = gaugeBar;
    }

    public void setGaugeStart(ImageView gaugeStart) {
        this.gaugeStart = gaugeStart;
    }

    public void setGaugeFill(ImageView gaugeFill) {
        this.gaugeFill = gaugeFill;
    }

    public void setGaugeEnd(ImageView gaugeEnd) {
        this.gaugeEnd = gaugeEnd;
    }

    public void setMaxLifeIcon(ImageView maxLifeIcon) {
        this.maxLifeIcon = maxLifeIcon;
    }

    /**
     * Pads both parts to two digits, so 3 minutes 7 seconds shows as "03:07".
     */
    public void showCountdown(int minutes, int seconds) {
        lifeTimerText.setText(String.format("%02d:%02d", minutes, seconds));
    }

    public void setLifeTimerText(TextView lifeTimerText) {
        this.lifeTimerText = lifeTimerText;
    }

    public void setNameText(TextView nameText) {
        this.nameText = nameText;
    }

    public void setFriendCountText(TextView friendCountText) {
        this.friendCountText = friendCountText;
    }

    public void setLifeText(TextView lifeText) {
        this.lifeText = lifeText;
    }

    public void setTitleText(TextView t) { this.titleText = t; }

    public void setTickerText(TextView t) { this.tickerText = t; }

    /**
     * The URL is stored in the WebPageController singleton before the fragment is created.
     * commitAllowingStateLoss does not throw if the activity state has already been saved, unlike
     * the commit used by the other open methods.
     */
    public void openTickerLink(String url) {
        WebPageController wpc = WebPageController.getInstance();
        wpc.setUrl(url);
        wpc.setTitle("");

        androidx.fragment.app.FragmentTransaction trans = fragmentManager.beginTransaction();

        trans.replace(R.id.contentContainerAll, StaticWebFragment2.newInstance(), "StaticWeb2FragmentTickerLink")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void refreshLifeTimer() {

        MemberStore ms = MemberStore.getInstance();

        // The countdown runs only while lives are below the maximum; at full lives the timer text
        // is cleared instead.
        if (ms.getLife2() < ms.getMaxLife()) {
            DateHelper dh = DateHelper.getInstance();

            // Seconds since the lives were synced; the cast to int assumes the gap fits in
            // an int.
            int elapsed = (int) (dh.getEpochSeconds() - ms.getLifeSyncedAtSeconds());

            // Remaining time is the recovery period minus getChargeSecs minus the time since sync.
            // Example: a 300 s period with 100 charged and 50 elapsed leaves 150 s, which shows as
            // 02:30.
            int seconds = context.getResources().getInteger(R.integer.life_recover_secs) - (ms.getChargeSecs() + elapsed);
            // Clamped so that an overdue recovery shows 00:00 rather than a negative time.
            if (seconds < 0)
                seconds = 0;

            int mins = seconds / 60;

            showCountdown(mins, seconds - mins * 60);

            // At zero the profile is reloaded through MemberSession. This happens on every call
            // until the stored life count or sync time changes.
            if (seconds <= 0)
                refreshMember();

        } else {
            lifeTimerText.setText("");
        }
    }

    public void updateViews() {

        // The work waits for the next global layout because the gauge bar's width is needed to
        // size the fill. The listener removes itself first, so it runs once per updateViews call.
        gaugeBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                gaugeBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                MemberStore ms = MemberStore.getInstance();

                nameText.setText(ms.getIntro2());
                titleText.setText(ms.getNickname2());
                friendCountText.setText(""+ms.getLevel2());
                lifeText.setText(ms.getLife2() + "/" + ms.getMaxLife());

                int life = ms.getLife2();
                int lifemax = ms.getMaxLife();

                boolean bMax = false;
                // Example: with getConvLife2 at zero, lives 10 of 10 hide the icon, but lives 5 of
                // 5 show it, because a maximum below 10 never counts as full here.
                if((lifemax>=10 && life >= lifemax)||(ms.getConvLife2()!=0))
                    bMax=true;

                maxLifeIcon.setVisibility(bMax?View.INVISIBLE:View.VISIBLE);

                int exp = ms.getExp2();
                int expnext = ms.getExpNextLevel();
                int expstart = ms.getExpStartLevel();

                // At the exact start of a level there is nothing to fill, so all three gauge parts
                // are hidden.
                if (exp == expstart) {
                    gaugeStart.setVisibility(View.INVISIBLE);
                    gaugeFill.setVisibility(View.INVISIBLE);
                    gaugeEnd.setVisibility(View.INVISIBLE);
                } else {
                    gaugeStart.setVisibility(View.VISIBLE);
                    gaugeFill.setVisibility(View.VISIBLE);
                    gaugeEnd.setVisibility(View.VISIBLE);

                    // Progress within the current level, capped at 1. Example: exp 150 in a level
                    // running from 100 to 200 gives 0.5.
                    float ratio = (float) (exp - expstart) / (float) (expnext - expstart);
                    if (ratio > 1.0f)
                        ratio = 1.0f;

                    // The fill gets the bar's share minus two cap widths, floored at 0. Example: a
                    // 400 px bar at 0.5 with 10 px caps gives a 180 px fill.
                    float width = (gaugeBar.getWidth() * ratio - gaugeStart.getWidth() * 2);
                    if (width < 0)
                        width = 0;

                    gaugeFill.getLayoutParams().width = (int) (width);
                    gaugeFill.requestLayout();
                }

                TradePanel.getInstance().loadAvatar(avatar, ms.getImgUrl());
            }
        });

    }

    /**
     * The layout work is queued first; then the icon is set, then the timers are posted and the
     * profile reload starts.
     */
    public void refresh() {
            updateViews();
            loadIcon();
            startTickers();
    }

    public void hideTicker() {

        stopTicker();

    }
    public void onAddLifeClick() {

        Log.e("tas","btnAddLife");
        TradePanel tp = TradePanel.getInstance();
        tp.showAddLife();

    }


    public void onEditClick() {
        openProfileEdit();
    }

    public void openGotoLink() {
        FriendInvitationDisplayPatternDao fipd = MemberStore.getInstance().getActiveFriendInvitation();
        if(fipd!=null && fipd.getGoto()!=null){

             // "modal" shows the invitation dialog; "url" pushes a web page only when the link
             // starts with "http". Any other value does nothing.
             if(fipd.getGoto().equals("modal")){
                 InviteFriendFragment.newInstance().showFragment(fragmentManager);
             }else if(fipd.getGoto().equals("url")){
                 //use the go link
                 if(fipd.getGotoUrl()!=null && fipd.getGotoUrl().startsWith("http")) {
                     linkHandler.pushFragment(
                             StaticWebFragment.newInstance(fipd.getGotoUrl(), "", null),
                             true
                     );
                 }
             }
        }
    }

    public void openProfileEdit() {
        androidx.fragment.app.FragmentTransaction trans = fragmentManager.beginTransaction();

        // The editor slides up from the bottom when it enters and slides back down when popped
        // from the back stack. The arguments are the enter, exit, pop-enter and pop-exit
        // animations.
        trans.setCustomAnimations(R.anim.from_bottom_to_top, 0, 0, R.anim.to_bottom);
        trans.replace(R.id.contentContainerAll, ProfileFragment.newInstance(), "ProfileEditFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Moves the ticker left by a full screen width over one second and clears its text when the
     * move ends. The next ticker message is posted with a 2 s delay, counted from the start of the
     * slide.
     */
    public void slideTickerOut() {

        TranslateAnimation slideOut = new TranslateAnimation(
                0,
                -DeviceInfo.getInstance().getDisplayMetrics2().widthPixels,
                0,
                0);

        slideOut.setDuration(1000);

        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tickerText.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tickerText.startAnimation(slideOut);

        Handler h = HandlerDispatcher.getInstance().getHandler();

            Message msg = h.obtainMessage(R.integer.handler_id_profile_ticker);
            msg.arg1 = context.getResources().getInteger(R.integer.handler_id_profile_ticker);
            msg.what = context.getResources().getInteger(R.integer.handler_id_profile_ticker);
            h.sendMessageDelayed(msg, 2000);
    }

    /**
     * With tickers available, one is chosen at random, so repeats can happen. Its text, tap action
     * and link are set on the view under the TEXT_TICKER_ACTION and TEXT_TICKER_URL tags. It
     * slides in from the right edge over 1 s, and the exit message is posted 8 s later. With no
     * tickers, the ticker message is posted again after 2 s to retry.
     */
    public void showNextTicker() {

        MemberStore mi = MemberStore.getInstance();
        Handler h = HandlerDispatcher.getInstance().getHandler();

        Message msg = null;

        if (mi.getTickers() != null && mi.getTickers().size() != 0) {

            Random r = new Random();

            List<MemberAuthTickerItemDao> tickers = MemberStore.getInstance().getTickers();
            // nextInt(size) returns 0 to size-1, so three tickers give index 0, 1 or 2.
            MemberAuthTickerItemDao ticker = tickers.get(r.nextInt(tickers.size()));

            tickerText.setText(ticker.getText());
            tickerText.setTag(R.id.TEXT_TICKER_ACTION, ticker.getTapaction());
            tickerText.setTag(R.id.TEXT_TICKER_URL, ticker.getLink());

            TranslateAnimation slideIn = new TranslateAnimation(
                    DeviceInfo.getInstance().getDisplayMetrics2().widthPixels,
                    0,
                    0,
                    0);

            slideIn.setDuration(1000);
            tickerText.startAnimation(slideIn);

            msg = h.obtainMessage(R.integer.handler_id_profile_exit_ticker);
            msg.arg1 = context.getResources().getInteger(R.integer.handler_id_profile_exit_ticker);
            msg.what = context.getResources().getInteger(R.integer.handler_id_profile_exit_ticker);

            h.sendMessageDelayed(msg, 8000);

        } else {
            msg = h.obtainMessage(R.integer.handler_id_profile_ticker);
            msg.arg1 = context.getResources().getInteger(R.integer.handler_id_profile_ticker);
            msg.what = context.getResources().getInteger(R.integer.handler_id_profile_ticker);

            h.sendMessageDelayed(msg, 2000);
        }
    }

    /**
     * Shorthand for showFragment with no dialog id and no listener.
     */
    public void openFragment(String url, String title) {
        showFragment(url,title,-1,null);
    }

    public void showFragment(String url, String title, int dialogId, DialogActionListener l) {
        WebPageController wpc = WebPageController.getInstance();
        wpc.setUrl(url);
        wpc.setTitle("");

        StaticWebFragment2 sw = null;
        // A non-negative dialogId builds the page with that marketing popup and ignores the
        // listener; -1 uses the listener variant. The title only becomes the fragment tag, because
        // the WebPageController title is always set to "".
        if(dialogId>=0)
            sw = StaticWebFragment2.newInstanceWithMarketingPopup(dialogId);
        else
            sw = StaticWebFragment2.newInstanceWithListener(l);

        androidx.fragment.app.FragmentTransaction trans = fragmentManager.beginTransaction();

        trans.replace(R.id.contentContainerAll, sw, title)
                .addToBackStack(null)
                .commit();
    }

    public void openFragmentWithData(String url, String title, DialogActionListener l) {
        showFragment(url,title,-1,l);
    }

    public void setLinkHandler(BottomNavigator bs) {
        linkHandler = bs;
    }

    /**
     * Names containing "http" are loaded by Glide at 60x60. Other names are treated as drawable
     * resource names, with ".png" removed and "-" turned into "_"; for example, "gift-box.png"
     * becomes "gift_box".
     */
    public void loadImage(ImageView view, String name) {
        String fileName = name;
        if(name.contains("http")){
            com.bumptech.glide.Glide.with(context).load(fileName).apply(new com.bumptech.glide.request.RequestOptions().override(60, 60)).into(view);
        }else{
            fileName = name.replace(".png", "").replace("-", "_");
            view.setImageResource(ResourceLookup.getInstance().getDrawableId(fileName));
        }
    }
}
