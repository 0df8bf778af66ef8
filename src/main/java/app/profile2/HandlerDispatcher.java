/*
 * Routes delayed UI work through one main-thread Handler owned by a lazily created singleton.
 * Callers get the Handler from getHandler and post messages whose arg1 carries an id resolved from
 * string or integer resources. handleMessage compares arg1 against each id in turn and calls into
 * the trade panel, chat manager, article, glossary and profile header singletons. Several branches
 * post themselves again, forming repeating loops for auth waiting and life timers. The remove
 * methods cancel pending work by matching each message's what code, not its arg1.
 */
package app.profile2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.article2.ArticleDetailController;
import app.article2.ArticleListLoader;
import app.glossary.GlossaryLoader;
import app.theme.AppHolder;

import jp.co.belvarix.fxdemo.R;

import com.longevitysoft.android.xml.plist.domain.Dict;

/**
 * Singleton dispatcher managing all timed UI update tasks via a Handler.
 * Covers auth timeouts, profile ticker scrolling, chat message sequencing, and article loading.
 */
public class HandlerDispatcher {
    /**
     * Taken from AppHolder at construction and used for every id and delay lookup, so resource
     * values are re-read on each use.
     */
    private Context context;
    private String logTag;
    /**
     * Null until getHandler runs; removeLifeDisplayUpdates and removeDataUpdates dereference it
     * without a check, so getHandler must be called before either of them.
     */
    private Handler handler;

    private static HandlerDispatcher instance;

    private HandlerDispatcher() {
        this.context = AppHolder.getInstance().getContext();
        this.logTag = this.context.getResources().getString(R.string.log_tag);
    }

    /**
     * Synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized HandlerDispatcher getInstance() {
        if (instance == null) {
            instance = new HandlerDispatcher();
        }
        return instance;
    }

    private void initHandler() {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts
        // the message.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Both singletons are fetched for every message, even when the matched branch uses
                // neither.
                TradePanel tradePanel = TradePanel.getInstance();
                ShindanChatManager chatManager = ShindanChatManager.getInstance();

                // Dispatch is by arg1, not what, and the first matching branch wins. Ids backed by
                // string resources go through Integer.parseInt, which throws NumberFormatException
                // if the resource isn't numeric.
                if (msg.arg1 == Integer.parseInt(context.getResources().getString(R.string.handler_id_wait_auth))) {
                    // scheduleWaitAuth posts this same id again while the member is logged out, so
                    // this branch keeps polling until login.
                    HandlerDispatcher.this.scheduleWaitAuth();
                } else if (msg.arg1 == Integer.parseInt(context.getResources().getString(R.string.handler_id_call_finance_rate))
                        || msg.arg1 == Integer.parseInt(context.getResources().getString(R.string.handler_id_call_finance_rate_loop))) {
                    // no-op
                } else if (msg.arg1 == Integer.parseInt(context.getResources().getString(R.string.handler_id_life_display_update))) {
                    // Updates the trade panel's timer and posts the next tick, which comes back to
                    // this branch.
                    HandlerDispatcher.this.refreshLifeDisplay();
                } else if (msg.arg1 == Integer.parseInt(context.getResources().getString(R.string.handler_id_call_member_get))) {
                    // no-op
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_get_first_data)) {
                    // Cancels queued lot and rate refreshes first, so none queued earlier runs
                    // after the first-data load starts.
                    HandlerDispatcher.getInstance().removeDataUpdates();
                    tradePanel.loadFirstData();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_update_life_display)) {
                    HandlerDispatcher.this.handleLifeDisplayUpdate();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_next_ticker_start)) {
                    tradePanel.showTicker();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_ticker_exit)) {
                    tradePanel.animateTickerOut();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_get_ratedata)) {
                    tradePanel.fetchRateData(1);
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_get_update_data)) {
                    tradePanel.refreshLot();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_next_message)) {
                    chatManager.showNextQuestion();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_get_chat_data)) {
                    chatManager.loadChatData();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_set_question)) {
                    chatManager.showQuestion();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_show_sending)) {
                    chatManager.showTyping();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_show_sent)) {
                    chatManager.showLoading();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_show_typing)) {
                    chatManager.showHyojoImage();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_show_result)) {
                    chatManager.showResult();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_chat_jump_link)) {
                    chatManager.handleResultLink();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_typeb_plist)) {
                    ArticleListLoader.getInstance().load();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_detail_type_b_add_content)) {
                    ArticleDetailController.getInstance().loadTitle();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_detail_type_b_add_title)) {
                    // Sets the title view from the "title" configuration entry of the current page
                    // dict.
                    ArticleDetailController detail = ArticleDetailController.getInstance();
                    Dict page = detail.getCurrentPage();
                    detail.getTitleView().setText(page.getConfiguration("title").getValue());
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_dict_plist)) {
                    GlossaryLoader.getInstance().load();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_profile_ticker)) {
                    HandlerDispatcher.this.handleProfileTicker();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_profile_exit_ticker)) {
                    HandlerDispatcher.this.handleProfileExitTicker();
                } else if (msg.arg1 == HandlerDispatcher.this.context.getResources().getInteger(R.integer.handler_id_profile_update_life_display)) {
                    HandlerDispatcher.this.handleProfileLifeDisplay();
                } else if (msg.arg1 == 28) {
                    HandlerDispatcher.this.handleAutoLogout();
                }
            }
        };
    }

    private void handleAutoLogout() {
        // Clears other pending messages with what 28, so several queued posts lead to a single
        // dialog.
        if (this.handler.hasMessages(28)) {
            this.handler.removeMessages(28);
        }
        DialogManager.getInstance().showDailyLoginBonus();
    }

    private void handleProfileExitTicker() {
        int id = this.context.getResources().getInteger(R.integer.handler_id_profile_exit_ticker);
        // The delivered message has already left the queue; this drops any further queued exit
        // request so the slide-out isn't repeated.
        if (this.handler.hasMessages(id)) {
            this.handler.removeMessages(id);
        }
        ProfileHeader.getInstance().slideTickerOut();
    }

    private void handleProfileTicker() {
        int id = this.context.getResources().getInteger(R.integer.handler_id_profile_ticker);
        // Drops duplicate queued ticker requests so each delivery advances the ticker only once.
        if (this.handler.hasMessages(id)) {
            this.handler.removeMessages(id);
        }
        ProfileHeader.getInstance().showNextTicker();
    }

    /**
     * Refreshes the timer and then posts itself again after 1000 ms, making a one-second loop that
     * ends only when a pending message with this what is removed.
     */
    private void handleProfileLifeDisplay() {
        ProfileHeader.getInstance().refreshLifeTimer();
        int id = this.context.getResources().getInteger(R.integer.handler_id_profile_update_life_display);
        // The resource identifier given here as what is overwritten below with the resolved value,
        // so what and arg1 both hold the resolved id.
        Message msg = this.handler.obtainMessage(R.integer.handler_id_profile_update_life_display);
        msg.arg1 = id;
        msg.what = id;
        this.handler.sendMessageDelayed(msg, 1000L);
    }

    /**
     * Removes the pending update before posting the next one, so at most one update from this loop
     * is queued at a time.
     */
    private void handleLifeDisplayUpdate() {
        TradePanel.getInstance().updateLifeTimer();
        removeLifeDisplayUpdates();
        Message msg = this.handler.obtainMessage(R.integer.handler_id_update_life_display);
        msg.arg1 = this.context.getResources().getInteger(R.integer.handler_id_update_life_display);
        // Setting what to the resolved value is what lets removeLifeDisplayUpdates find this
        // message.
        msg.what = this.context.getResources().getInteger(R.integer.handler_id_update_life_display);
        // The delay comes from an integer resource instead of a fixed constant.
        this.handler.sendMessageDelayed(msg, (long) this.context.getResources().getInteger(R.integer.handler_time_wait_update_life_display));
    }

    private void refreshLifeDisplay() {
        TradePanel.getInstance().updateLifeTimer();
        scheduleLifeDisplayUpdate();
    }

    private void scheduleLifeDisplayUpdate() {
        // Posted with what 4 while arg1 carries the string-resource id that handleMessage checks.
        Message msg = this.handler.obtainMessage(4);
        msg.arg1 = Integer.parseInt(this.context.getResources().getString(R.string.handler_id_life_display_update));
        this.handler.sendMessageDelayed(msg, (long) Integer.parseInt(this.context.getResources().getString(R.string.handler_time_wait_life_display_update)));
    }

    /**
     * Posts only while logged out; once isLoggedIn is true no new message is posted and the
     * polling loop stops.
     */
    private void scheduleWaitAuth() {
        if (!MemberSession.getInstance().isLoggedIn()) {
            // what is 1 here; dispatch still relies on arg1.
            Message msg = this.handler.obtainMessage(1);
            msg.arg1 = Integer.parseInt(this.context.getResources().getString(R.string.handler_id_wait_auth));
            this.handler.sendMessageDelayed(msg, (long) Integer.parseInt(this.context.getResources().getString(R.string.handler_time_wait_auth)));
        }
    }

    /**
     * Removal matches what against the R.integer identifiers themselves, so it reaches only chat
     * messages that were posted with those identifiers as their what code.
     */
    public void removeChatMessages() {
        // With no Handler yet, nothing can be pending, so the method returns without creating one.
        if (this.handler == null) return;
        this.handler.removeMessages(R.integer.handler_id_chat_next_message);
        this.handler.removeMessages(R.integer.handler_id_chat_get_chat_data);
        this.handler.removeMessages(R.integer.handler_id_chat_set_question);
        this.handler.removeMessages(R.integer.handler_id_chat_show_sending);
        this.handler.removeMessages(R.integer.handler_id_chat_show_sent);
        this.handler.removeMessages(R.integer.handler_id_chat_show_typing);
        this.handler.removeMessages(R.integer.handler_id_chat_show_result);
        this.handler.removeMessages(R.integer.handler_id_chat_jump_link);
    }

    /**
     * Creates the Handler on first call; every poster must go through this method so the Handler
     * exists before anything is queued.
     */
    public Handler getHandler() {
        if (this.handler == null) {
            initHandler();
        }
        return this.handler;
    }

    public void removeLifeDisplayUpdates() {
        // Matches on the resolved integer, which is the what value that handleLifeDisplayUpdate
        // sets.
        int id = this.context.getResources().getInteger(R.integer.handler_id_update_life_display);
        if (this.handler.hasMessages(id)) {
            this.handler.removeMessages(id);
        }
    }

    /**
     * Cancels both trade-panel refresh kinds, the lot update id and the rate data id, matching
     * each by its resolved integer as what.
     */
    public void removeDataUpdates() {
        int lotId = this.context.getResources().getInteger(R.integer.handler_id_get_update_data);
        if (this.handler.hasMessages(lotId)) {
            this.handler.removeMessages(lotId);
        }
        int rateId = this.context.getResources().getInteger(R.integer.handler_id_get_ratedata);
        if (this.handler.hasMessages(rateId)) {
            this.handler.removeMessages(rateId);
        }
    }
}
