/*
 * Shows the app's dialogs and popups from one process-wide singleton. Callers first store an
 * Activity context and a FragmentManager, plus an integer dialog type for showDialogForType. Most
 * show methods then either build an AlertDialog around a custom popup view or add a DialogFragment
 * with a fixed tag through the stored FragmentManager. showDialogForType maps the stored type to
 * one of these paths, retries for a short while when no context is set yet, and notifies
 * registered UnlockListeners about pair and lot unlocks before showing their popups. Some methods
 * also read member or session state to pick content, write a preference flag, schedule a
 * notification or send an Adjust event.
 */
package app.profile2;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.chart.timespan.CommentFeedbackDialog;
import app.chart.timespan.MxnDialog;
import app.chart.timespan.ReviewDialog;
import app.chart.timespan.ConversionQaDialog;
import app.dialog.model.StepUpMedalDialog;
import app.dialog.model.StepUpModalDialog;
import app.dialog.model.IndicatorUnlockModalDialog;
import app.dialog2.ConfirmDialogFragment2;
import app.dialog3.AddPairDialog;
import app.dialog3.AchievementEventDialog;
import app.dialog3.AfterPlayEventDialog;
import app.dialog3.ChannelPromoDialog;
import app.dialog3.ChatPolicyDialog;
import app.dialog3.DailyBonusDialog2;
import app.dialog3.DailyBonusDialogAlt;
import app.dialog3.DailyBonusDialog;
import app.dialog3.DailyLoginInfoDialog;
import app.dialog3.DailyLoginPopup;
import app.dialog3.DynamicPopupDialog;
import app.dialog3.EconEventDialog;
import app.dialog3.EventModalDialog;
import app.dialog3.SupportDialog;
import app.dialog3.LevelUpDialog;
import app.dialog3.MangaListDialog;
import app.dialog3.MarketingDialog;
import app.dialog3.NoCvQuestionDialog;
import app.dialog3.NotificationPermissionDialog;
import app.dialog3.RewardPairUnlockDialog;
import app.dialog3.RewardPlusLifeDialog;
import app.dialog3.RewardRewardedChatDialog;
import app.dialog3.RewardTitleUnlockDialog;
import app.dialog3.AddLifeDialog;
import app.dialog3.RewardSwitchDialog;
import app.dialog3.ResurrectDialog;
import app.dialog3.SimplePopupDialog;
import app.dialog3.ConfirmCloseDialog;
import app.dialog3.StudyVideoDialog;
import app.dialog3.SuggestCvPromptDialog;
import app.dialog3.TryDialog;
import app.dialog3.TrendType;
import app.dialog3.UnlockEconEventDialog;
import app.dialog3.UnlockPopupDialog;
import app.dialog3.UnlockTimeDialog;
import app.dialog3.UnlockTradeInfoDialog;
import app.dialog3.WeekendTradePopupDialog;
import app.dialog3.EventTriggerType;
import app.dialog3.LotCVDialog;
import app.popup.MedalLevelPopup;
import app.popup.MedalPairUnlockPopup;
import app.popup.MedalTitleUnlockPopup;
import app.popup.PairExplainPopup;
import app.popup.PairExplainV2Popup;
import app.popup.RewardLeveragePopup;
import app.popup.RewardPairUnlockPopup;
import app.popup.RewardPlayBonusPopup;
import app.popup.RewardRewardedLifePopup;
import app.popup.RewardCelebrationPopup;
import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.Campaign2;
import app.theme.AppHolder;
import app.util.DateHelper;
import app.limitorder.ui.ExpiredOrder;
import app.limitorder.ui.LimitOrderExpiredDialog;
import analytics.DialogTrigger;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDailypDao;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDao;
import jp.co.belvarix.fxdemo.data.dao.EventModalDao;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalItem;

import app.holiday.HolidayDialog;

/**
 * ダイアログの表示をまとめて管理する.
 * dialogType ごとの表示は showDialogForType() で行う.
 */

public class DialogManager {

    /**
     * Activity-level context, null until setContext runs. showDialogForType waits for it, and the
     * AlertDialog builders, the popup views, showSimpleDialog, showDeleteAccountConfirm and
     * showPushPermission all read it. AlertDialog windows need an Activity context, so an
     * application context is not enough here.
     */
    private Context context;

    /**
     * Raw set of UnlockListener objects. Because it is a HashSet, adding the same listener twice
     * keeps one entry and notification order is unspecified. showDialogForType casts it to
     * Set<UnlockListener> when notifying for types 1 and 2.
     */
    private Set listeners = new HashSet();

    /**
     * Created lazily by getInstance and kept for the life of the process, so the context, fragment
     * manager, dialog type and listeners stored here are shared by every caller.
     */
    private static DialogManager instance;

    /**
     * Application context taken from AppHolder once, in the constructor. showChUnlock uses it for
     * SharedPreferences, so that write does not depend on the activity context stored in context.
     */
    private Context appContext;

    /**
     * Callback run by showDialogForType before it shows a popup: with CURRENCY_UNLOCKED for dialog
     * type 1 and LOT_UNLOCKED for type 2. Register through addListener and unregister through
     * removeListener.
     */
    public interface UnlockListener {
        void onUnlocked(DialogTrigger trigger);
    }

    /**
     * Every DialogFragment shown by this class is added through this stored manager, so
     * setFragmentManager must run before any fragment-based method. Most of those methods
     * dereference it without a check and would throw on null.
     */
    private FragmentManager fragmentManager;

    /**
     * Chooses the branch in showDialogForType, and a value of 11 also switches the builder style.
     * Values that have no case in that switch show nothing.
     */
    private int dialogType;

    /**
     * Counts the attempts showDialogForType makes while context is null. It goes back to 0 once a
     * context is found or the last attempt is used.
     */
    private int retryCount = 0;

    /**
     * Private so instances come only from getInstance. AppHolder must already hold its context
     * when the first getInstance call happens, because the value is read only here.
     */
    private DialogManager() {
        appContext = AppHolder.getInstance().getContext();
    }

    /**
     * Reached from dialog type 12. Like the other plain fragment helpers, it adds the dialog and
     * commits with no outside-tap setting.
     */
    private void showChannelPromoDialog() {
        ChannelPromoDialog s = ChannelPromoDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "ChannelPromoDialogFragment").commit();
    }

    /**
     * Reached from dialog type 13.
     */
    private void showRewardedChatDialog() {
        RewardRewardedChatDialog s = RewardRewardedChatDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "RewardedChatDialogFragment").commit();
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * cannot create two managers.
     */
    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Needs context to be set. The single OK button only dismisses, so nothing is reported back to
     * the caller.
     */
    public void showSimpleDialog(String title, String messgae) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogTheme);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(messgae);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Picks a medal popup from the level in CurrencyViewState: 1 shows MedalPairUnlockPopup, 2
     * MedalLevelPopup and 3 MedalTitleUnlockPopup, while any other level shows nothing. In each
     * case the dialog returned by builder.show() is the one on screen, and it is handed to the
     * popup view.
     */
    public void showCurrentTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PopupAnimation3);
        switch(CurrencyViewState.getInstance().getLevel()){
            case 1:
                MedalPairUnlockPopup pairUnlockAlert = new MedalPairUnlockPopup(context);
                builder.setView(pairUnlockAlert);
                builder.create();
                pairUnlockAlert.setAlertDialog(builder.show());
                break;
            case 2:
                MedalLevelPopup unlockLevelAlert = new MedalLevelPopup(context);
                builder.setView(unlockLevelAlert);
                builder.create();
                unlockLevelAlert.setAlertDialog(builder.show());
                break;
            case 3:
                MedalTitleUnlockPopup unlockTitleAlert = new MedalTitleUnlockPopup(context);
                builder.setView(unlockTitleAlert);
                builder.create();
                unlockTitleAlert.setAlertDialog(builder.show());
                break;
            default:
                break;
        }
    }

    /**
     * Adds MxnDialog and then makes taps outside it cancel the dialog. commit() only schedules the
     * transaction, so the dialog does not exist yet at this point. The posted runnable runs on a
     * later pass of the looper, and the null check covers a dialog that still has not been
     * created.
     */
    public void showMxnDialog(FragmentManager fragmentManager) {
        MxnDialog s = MxnDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "MxnDialogFragment").commit();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread. The same holds for every method here that posts
        // this way.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * Fills RewardPairUnlockDialog with a fixed title, message and three drawables for the MXN
     * pair. The dismiss listener is attached before the commit, so it is in place before the
     * dialog can close. showTryPairUnlock adds its dialog under the same tag.
     */
    public void showMxnPairUnlock(FragmentManager fragmentManager, RewardPairUnlockDialog.DismissListener listener) {
        RewardPairUnlockDialog s = RewardPairUnlockDialog.newInstance(
                "メキシコペソ / 日本円",
                "圧倒的安さかつ高金利！\n将来有望なコイツの値動きを見逃すな！",
                R.drawable.cur_mxn_jp_mono,
                R.drawable.cbadge_mxn,
                R.drawable.currency_bg_mxn
                );
        s.setDismissListener(listener);
        this.fragmentManager.beginTransaction().add(s, "PairUnlockDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    public void showDialogForType () {
        // context が未設定の間は 500ms ごとに最大5回まで再試行する.
        if (context == null) {
            // Trace with context null: the first call makes retryCount 1 and schedules a retry,
            // and calls 2 to 4 do the same. The fifth call raises it to 5, fails the test, resets
            // it and gives up. So at most four delayed retries follow the first call, about two
            // seconds in all. If context is still null by then, nothing is shown.
            if (++retryCount < 5) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDialogForType();
                    }
                }, 500);
            } else {
                // Resetting here lets a later call start a fresh round of attempts instead of
                // giving up at once.
                retryCount = 0;
            }
            return;
        }
        // Cleared on success so that attempts left over from an earlier null-context round do not
        // shorten the next round.
        retryCount = 0;
        AlertDialog.Builder builder;
        // Type 11 uses PopupAnimation3 and every other type uses PopupAnimation2. The builder is
        // made for every type, but only the branches that wrap a popup view in an AlertDialog use
        // it.
        if (dialogType == 11) {
            builder = new AlertDialog.Builder(context, R.style.PopupAnimation3);
        } else {
            builder = new AlertDialog.Builder(context, R.style.PopupAnimation2);
        }
        PairExplainPopup view;
        PairExplainV2Popup view2;
        // Only the listed cases do anything. Values such as 9, 14, 16, 17 and 19 to 22 fall to
        // default and show nothing, and types 5 and 10 share showPlusLife.
        switch (dialogType) {
            case 0:
                showRewardEventLevelUp();
                break;
            case 1:
                // Listeners run synchronously here, before the popup is built and shown. Case 2
                // does the same with a different trigger.
                for (UnlockListener listener : (Set<UnlockListener>)listeners) {
                    listener.onUnlocked(DialogTrigger.CURRENCY_UNLOCKED);
                }
                RewardPairUnlockPopup success = new RewardPairUnlockPopup(context);
                builder.setView(success);
                builder.create();
                success.setAlertDialog(builder.show());
                break;
            case 2:
                for (UnlockListener listener : (Set<UnlockListener>)listeners) {
                    listener.onUnlocked(DialogTrigger.LOT_UNLOCKED);
                }
                RewardLeveragePopup upLot = new RewardLeveragePopup(context);
                builder.setView(upLot);
                builder.create();
                upLot.setAlertDialog(builder.show());
                break;
            case 3:
                RewardTitleUnlockDialog titleUnlock = RewardTitleUnlockDialog.newInstance();
                fragmentManager.beginTransaction().add(titleUnlock, "RewardTitleUnlockedDialogFragment").commit();
                // Besides the dialog, type 3 schedules a notification through AlarmScheduler with
                // a fixed title, text, delay value and id. Each time this case runs, it schedules
                // again with that same id.
                AlarmScheduler.getInstance().scheduleNotification(
                        "レベルアップした方にオススメ",
                        "FX口座はもう開設していますか？今なら限定キャッシュバック実施中です",
                        86400,
                        10009);
                break;
            case 4:
                RewardPlayBonusPopup playBonus = new RewardPlayBonusPopup(context);
                builder.setView(playBonus);
                builder.create();
                playBonus.setAlertDialog(builder.show());
                break;
            case 5:
            case 10:
                showPlusLife();
                break;
            case 6:
                view = new PairExplainPopup(context);
                builder.setView(view);
                builder.create();
                view.setAlertDialog(builder.show());
                break;
            case 7:
                RewardRewardedLifePopup rewardedLife = new RewardRewardedLifePopup(context);
                builder.setView(rewardedLife);
                builder.create();
                rewardedLife.setAlertDialog(builder.show());
                break;
            case 8:
                showRewardAddPair();
                break;
            case 11:
                view2 = new PairExplainV2Popup(context);
                builder.setView(view2);
                builder.create();
                view2.setAlertDialog(builder.show());
                break;
            case 12:
                showChannelPromoDialog();
                break;
            case 13:
                showRewardedChatDialog();
                break;
            case 15:
                showMangaPromo();
                break;
            case 18:
                RewardCelebrationPopup celebration = new RewardCelebrationPopup(context);
                builder.setView(celebration);
                builder.create();
                celebration.setAlertDialog(builder.show());
                break;
            case 23:
                showWeekendTrade();
                break;
            case 24:
                doNothingA();
                break;
            case 25:
                doNothingB();
                break;
            case 26:
                showChUnlock();
                break;
            case 27:
                showUnlockTime();
                break;
            case 28:
                showResurrect();
                break;
            case 29:
                showRewardSwitch();
                break;
            case 30:
                showPushPermission();
                break;
            default:
                break;
        }
    }

    /**
     * The currency string goes to the dialog's factory, and the listener is attached before the
     * commit. Tapping outside is then made to cancel the dialog, as in showMxnDialog.
     */
    public void showSuggestCvPrompt(FragmentManager fragmentManager, String currency, SuggestCvPromptDialog.Listener listener) {
        SuggestCvPromptDialog s = SuggestCvPromptDialog.newInstance(currency);
        s.setListener(listener);
        this.fragmentManager.beginTransaction().add(s, "SuggestCvPromptDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * Same add-then-post pattern as showMxnDialog, for UnlockTradeInfoDialog.
     */
    public void showUnlockTradeInfo(FragmentManager fragmentManager) {
        UnlockTradeInfoDialog s = UnlockTradeInfoDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "UnlockTradeInfoDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * trendType is passed unchanged to DynamicPopupDialog's factory, and the outside-tap setting
     * is applied after the post.
     */
    public void showDynamicDialog(FragmentManager fragmentManager, TrendType trendType) {
        DynamicPopupDialog s = DynamicPopupDialog.newInstance(trendType);
        this.fragmentManager.beginTransaction().add(s, "DynamicDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * Same add-then-post pattern as showMxnDialog, for TryDialog.
     */
    public void showTryDialog(FragmentManager fragmentManager) {
        TryDialog s = TryDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "TryDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * Same flow as showMxnPairUnlock, with the TRY pair's fixed title, message and drawables. It
     * also uses the same tag, "PairUnlockDialogFragment".
     */
    public void showTryPairUnlock(FragmentManager fragmentManager, RewardPairUnlockDialog.DismissListener listener) {
        RewardPairUnlockDialog s = RewardPairUnlockDialog.newInstance(
                "トルコリラ / 日本円",
                "値動きが激しく昨今超話題沸騰中。\nトレーダーを惑わすコイツを攻略せよ！",
                R.drawable.cur_tr_jp_mono,
                R.drawable.cbadge_try,
                R.drawable.currency_bg_try
        );
        s.setDismissListener(listener);
        this.fragmentManager.beginTransaction().add(s, "PairUnlockDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * The set keeps a strong reference until removeListener is called, so a listener tied to a
     * screen has to be removed when that screen goes away.
     */
    public void addListener(UnlockListener listener) {
        listeners.add(listener);
    }

    /**
     * The singleton holds this reference until it is replaced. A call here also lets a pending
     * showDialogForType retry find a context on its next attempt.
     */
    public void setContext (Context context) {
        this.context = context;
    }

    /**
     * Only stores the value. Nothing is shown until showDialogForType runs.
     */
    public void setDialogType (int dialogType)
    {
        this.dialogType = dialogType;
    }

    public int getDialogType() { return dialogType; }

    public void setFragmentManager (FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; }

    public FragmentManager getFragmentManager() { return fragmentManager; }

    /**
     * Returns without showing anything when fragmentManager has not been set. The listener is
     * attached before the commit.
     */
    public void showChatPolicy(ChatPolicyDialog.OnAgreeListener listener) {
        if (fragmentManager == null) {
            return;
        }
        ChatPolicyDialog s = ChatPolicyDialog.newInstance();
        s.setListener(listener);
        fragmentManager.beginTransaction().add(s, "ChatPolicyDialogFragment").commit();
    }

    /**
     * Reached from dialog type 0.
     */
    public void showRewardEventLevelUp() {
        LevelUpDialog s = LevelUpDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "RewardEventLevelUpDialogFragment").commit();
    }

    public void showRewardAddLife() {
        AddLifeDialog s = AddLifeDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "RewardAddLifeDialogFragment").commit();
    }

    /**
     * Reached from dialog type 15. It shows SimplePopupDialog under the tag
     * "MangaPromoDialogFragment".
     */
    public void showMangaPromo() {
        SimplePopupDialog s = SimplePopupDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "MangaPromoDialogFragment").commit();
    }

    /**
     * Reached from dialog types 5 and 10.
     */
    public void showPlusLife() {
        RewardPlusLifeDialog s = RewardPlusLifeDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "PlusLifeDialogFragment").commit();
    }

    /**
     * Uses the same dialog class as showRewardAddPair, but under a different tag and without the
     * outside-tap setting.
     */
    public void showAddPair() {
        AddPairDialog s = AddPairDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "AddPairDialogFragment").commit();
    }

    public void removeListener(UnlockListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reached from dialog type 26. It picks an image and a two-line message from MemberStore's
     * chTime: values 1, 2 and 3 select the 30, 60 and 4h images, and any other value keeps the 1d
     * defaults. It then stores 1 under a key built from chTime and adds UnlockPopupDialog.
     */
    public void showChUnlock() {
        int resId = R.drawable.modal_timefoot_txt1d;
        String message = "長期運用に利用されやすい\nチャート分析時に使われる事が多い";
        if (MemberStore.getInstance().getChTime() == 1) {
            resId = R.drawable.modal_timefoot_txt30;
            message = "短期的トレード向き\n経済指標の影響を受けやすい傾向";
        } else if (MemberStore.getInstance().getChTime() == 2) {
            resId = R.drawable.modal_timefoot_txt60;
            message = "短期・中期トレード向き\n直近のチャート波形を確認できる";
        } else if (MemberStore.getInstance().getChTime() == 3) {
            resId = R.drawable.modal_timefoot_txt4h;
            message = "中期トレード向き\n経済指標等の影響を受けにくい傾向";
        }

        // Example: a chTime of 2 gives the key "TimeUnlockNotif2". A chTime of 0 gives
        // "TimeUnlockNotif0", even though that value shows the 1d image.
        String key = String.format(Locale.getDefault(), "TimeUnlockNotif%d", MemberStore.getInstance().getChTime());
        SharedPreferences pref = appContext.getSharedPreferences("defaults", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, 1);
        // apply() writes to disk asynchronously. Readers of the same preferences see the value at
        // once, but it may not be persisted if the process dies right after.
        editor.apply();
        UnlockPopupDialog s = UnlockPopupDialog.newInstance(message, resId);
        fragmentManager.beginTransaction().add(s, "ChUnlockDialogFragment").commit();
    }

    public void doNothingA() {

    }

    public void doNothingB() {

    }

    /**
     * Needs context to be set. The "削除" button calls logout on MemberSession, and the "戻る" button
     * only dismisses the dialog.
     */
    public void showDeleteAccountConfirm() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogTheme);
        alertDialogBuilder.setTitle("アカウント削除");
        alertDialogBuilder.setMessage("本当にアカウントの削除をしますか？");
        alertDialogBuilder.setPositiveButton("削除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                MemberSession.getInstance().logout();
            }
        });
        alertDialogBuilder.setNegativeButton("戻る", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Reached from dialog type 28.
     */
    public void showResurrect() {
        ResurrectDialog s = ResurrectDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "ResurrectDialogFragment").commit();
    }

    /**
     * Reached from dialog type 29.
     */
    public void showRewardSwitch() {
        RewardSwitchDialog s = RewardSwitchDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "RewardSwitchDialogFragment").commit();
    }

    /**
     * checkInserted is passed unchanged to ConversionQaDialog's factory, and the outside-tap
     * setting follows after the post.
     */
    public void showConversionQA(FragmentManager fragmentManager, boolean checkInserted) {
        ConversionQaDialog s = ConversionQaDialog.newInstance(checkInserted);
        this.fragmentManager.beginTransaction().add(s, "ConversionQADialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    /**
     * Reached from dialog type 8. Unlike showAddPair, it makes taps outside the dialog cancel it.
     */
    public void showRewardAddPair() {
        AddPairDialog s = AddPairDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "RewardAddPairDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    public void showEventAchievement(FragmentManager fragmentManager, EventModalDao promo) {
        if (fragmentManager == null) { return; }
        // promo is handed unchanged to AchievementEventDialog's factory.
        AchievementEventDialog s = AchievementEventDialog.newInstance(promo);
        this.fragmentManager.beginTransaction().add(s, "EventAchievementDialogFragment").commit();
    }

    /**
     * Reached from dialog type 27.
     */
    public void showUnlockTime() {
        UnlockTimeDialog s = UnlockTimeDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "UnlockTimeDialogFragment").commit();
    }

    public void showEventAfterPlay(FragmentManager fragmentManager, EventModalDao promo) {
        if (fragmentManager == null) { return; }
        AfterPlayEventDialog s = AfterPlayEventDialog.newInstance(promo);
        this.fragmentManager.beginTransaction().add(s, "EventAfterPlayDialogFragment").commit();
    }

    /**
     * Reached from dialog type 23.
     */
    public void showWeekendTrade() {
        WeekendTradePopupDialog s = WeekendTradePopupDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "WeekendTradeDialogFragment").commit();
    }

    public void showEventDaily(FragmentManager fragmentManager, EventModalDao promo) {
        if (fragmentManager == null) { return; }
        // promo is handed unchanged to EventModalDialog's factory.
        EventModalDialog s = EventModalDialog.newInstance(promo);
        this.fragmentManager.beginTransaction().add(s, "EventDailyDialogFragment").commit();
    }

    public void showNoCVQA(FragmentManager fragmentManager) {
        if (fragmentManager == null) { return; }
        NoCvQuestionDialog s = NoCvQuestionDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "NoCVQADialogFragment").commit();
    }

    /**
     * order and position are passed unchanged to LimitOrderExpiredDialog's factory.
     */
    public void showLimitTradeExpireOrder(FragmentManager fragmentManager, ExpiredOrder order, int position) {
        LimitOrderExpiredDialog s = LimitOrderExpiredDialog.newInstance(order, position);
        this.fragmentManager.beginTransaction().add(s, "LimitTradeExpireOrderDialog").commit();
    }

    /**
     * Shows ConfirmCloseDialog under the tag "StopLossTutorialDialogFragment".
     */
    public void showStopLossTutorial() {
        ConfirmCloseDialog s = ConfirmCloseDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "StopLossTutorialDialogFragment").commit();
    }

    public void showPrompt(FragmentManager fragmentManager, String title, String message, String description, String negative, String positive) {
        if (fragmentManager == null) { return; }
        // The factory takes title, message, description, negative, then null, then positive. Keep
        // this order when editing the call, since the labels are all plain strings.
        ConfirmDialogFragment2 s = ConfirmDialogFragment2.newInstance(title, message, description, negative, null, positive);
        this.fragmentManager.beginTransaction().add(s, "PromptDialog").commit();
    }

    /**
     * On Android 13 and above, the permission dialog is shown only when it is still due and the
     * permission is not granted. In that case it returns early. In every other case,
     * including older Android versions, the stop-loss end step runs instead.
     */
    public void showPushPermission() {
        AppSharedPreferences appPref = new AppSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The preference check comes first, so the permission state is queried only when the
            // dialog is still due. This method is reached from dialog type 30.
            if (appPref.shouldShowNotificationPermissionDialog() && (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
                NotificationPermissionDialog s = NotificationPermissionDialog.newInstance();
                fragmentManager.beginTransaction().add(s, "PushNotificationPermissionDialogFragment").commit();
                return;
            }
        }
        TradePanel.getInstance().showStopLossEnd();
    }

    // region Step Up Functionality

    public void showStepUpMedalLock(FragmentManager fragmentManager, StepUpMedalItem item) {
        // item is passed unchanged to StepUpMedalDialog's factory.
        StepUpMedalDialog dialog = StepUpMedalDialog.newInstance(item);
        this.fragmentManager.beginTransaction()
                    .add(dialog, "StepUpMedalLockDialogFragment")
                    .commit();
    }

    public void showStepUpResume(FragmentManager fragmentManager, int stage) {
        // stage is passed unchanged to StepUpModalDialog's factory.
        StepUpModalDialog s = StepUpModalDialog.newInstance(stage);
        this.fragmentManager.beginTransaction()
                .add(s, "StepUpResumeDialogFragment")
                .commit();
    }

    public void showStepUpStageUnlocked(FragmentManager fragmentManager, int stage) {
        // stage is passed unchanged to IndicatorUnlockModalDialog's factory.
        IndicatorUnlockModalDialog s = IndicatorUnlockModalDialog.newInstance(stage);
        this.fragmentManager.beginTransaction()
                .add(s, "StepUpStageUnlockedDialogFragment")
                .commit();
    }

    // endregion

    public void showStudyManga() {
        MangaListDialog mangaListDialogFragment = MangaListDialog.newInstance();
        fragmentManager.beginTransaction().add(mangaListDialogFragment, "StudyMangaDialogFragment").commit();
    }

    public void showStudyVideo() {
        StudyVideoDialog studyVideoDialogFragment = StudyVideoDialog.newInstance();
        fragmentManager.beginTransaction().add(studyVideoDialogFragment, "StudyVideoDialogFragment").commit();
    }

    public void showMessage(String title, String message) {
        // Behaves exactly like showSimpleDialog, so it also needs context to be set.
        showSimpleDialog(title, message);
    }

    public void showAskForFeedback(FragmentManager fragmentManager) {
        CommentFeedbackDialog feedbackDialogFragment = CommentFeedbackDialog.newInstance();
        this.fragmentManager.beginTransaction().add(feedbackDialogFragment, "AskForFeedbackDialogFragment").commit();
    }

    public void showAskReview(FragmentManager fragmentManager) {
        ReviewDialog reviewDialogFragment = ReviewDialog.newInstance();
        this.fragmentManager.beginTransaction().add(reviewDialogFragment, "AskReviewDialogFragment").commit();
    }

    public void showEconEvent(FragmentManager fragmentManager, String type) {
        // Only type varies here: the second factory argument is always an empty string and the
        // trigger is always DAY_BASED.
        EconEventDialog econEventDialogFragment = EconEventDialog.newInstance(type, "", EventTriggerType.DAY_BASED);
        this.fragmentManager.beginTransaction().add(econEventDialogFragment, "EconEventDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (econEventDialogFragment.getDialog() != null) {
                    econEventDialogFragment.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    public void showUnlockEconEvent(FragmentManager fragmentManager) {
        // Same add-then-post pattern as showMxnDialog, for UnlockEconEventDialog.
        UnlockEconEventDialog s = UnlockEconEventDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "UnlockEconEventDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    public void showGmoSupport(FragmentManager fragmentManager) {
        // Same add-then-post pattern as showMxnDialog, for SupportDialog.
        SupportDialog s = SupportDialog.newInstance();
        this.fragmentManager.beginTransaction().add(s, "GMOSupportDialogFragment").commit();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (s.getDialog() != null) {
                    s.getDialog().setCanceledOnTouchOutside(true);
                }
            }
        });
    }

    public void showHoliday() {
        HolidayDialog s = HolidayDialog.newInstance();
        fragmentManager.beginTransaction().add(s, "HolidayDialogFragment").commit();
    }

    public void showDailyLoginBonus() {
        // Calendar uses the default time zone. Its DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday.
        Calendar cal = Calendar.getInstance();
        DailyBonusDao settings = MemberSession.getInstance().getDailyBonus();
        // Subtracting one and then mapping 0 to 7 numbers the days from Monday "1" to Sunday "7".
        // For example, Wednesday is 4, becomes 3 and is matched as "3".
        int holidayDate = cal.get(Calendar.DAY_OF_WEEK) - 1;
        String holidayDateParse = String.valueOf(holidayDate == 0 ? 7 : holidayDate);
        DailyBonusDailypDao item = null;
        // The first enabled item whose day equals that number wins. A null day cannot match,
        // because equals is called on the computed string.
        for (DailyBonusDailypDao dateItem : settings.getDailyp()) {
            if (holidayDateParse.equals(dateItem.getDay()) && dateItem.getEnabled().equals("1")) {
                item = dateItem;
                break;
            }
        }
        String createdDate = DateHelper.getInstance().formatDateTimeAsDate(MemberStore.getInstance().getCreatedAt2());
        // 今日のデイリーログイン即インストールしたケース用サーチ.
        if (DateHelper.getInstance().isToday(createdDate)) {
            // When the account was created today, the first enabled item with installFlag "1"
            // replaces the weekday choice. If there is none, the weekday item, or null, stays.
            for (DailyBonusDailypDao daily : settings.getDailyp()) {
                if (daily.getInstallFlag().equals("1")
                        && daily.getEnabled().equals("1")) {
                    item = daily;
                    break;
                }
            }
        }
        // When neither search found an item, the method ends without showing anything.
        if (item != null) {
            int spirit = -1;
            // Type mapping trace: "0" gives 0 for DailyBonusDialog, "2" gives 1 for
            // DailyLoginPopup, "3" gives 2 for DailyLoginInfoDialog and "4" gives 3 for
            // DailyBonusDialogAlt. "1" gives 5 and any other string stays -1, and both of those
            // reach the default DailyBonusDialog2.
            switch (item.getType()) {
                case "0":
                    spirit = 0;
                    break;
                case "1":
                    spirit = 5;
                    break;
                case "2":
                    spirit = 1;
                    break;
                case "3":
                    spirit = 2;
                    break;
                case "4":
                    spirit = 3;
                    break;
                default:
                    break;
            }
            // Every branch uses the add-then-post pattern from showMxnDialog and hands the chosen
            // item to the dialog's factory, each under its own tag.
            switch (spirit) {
                case 0:
                    DailyBonusDialog s = DailyBonusDialog.newInstance(item);
                    fragmentManager.beginTransaction().add(s, "DailyBestLoginDialogFragment").commit();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (s.getDialog() != null) {
                                s.getDialog().setCanceledOnTouchOutside(true);
                            }
                        }
                    });
                    break;
                case 1:
                    DailyLoginPopup s5 = DailyLoginPopup.newInstance(item);
                    fragmentManager.beginTransaction().add(s5, "DailyLoginCVCountDialogFragment").commit();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (s5.getDialog() != null) {
                                s5.getDialog().setCanceledOnTouchOutside(true);
                            }
                        }
                    });
                    break;
                case 2:
                    DailyLoginInfoDialog s3 = DailyLoginInfoDialog.newInstance(item);
                    fragmentManager.beginTransaction().add(s3, "DailyInfoLoginDialogFragment").commit();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (s3.getDialog() != null) {
                                s3.getDialog().setCanceledOnTouchOutside(true);
                            }
                        }
                    });
                    break;
                case 3:
                    DailyBonusDialogAlt s4 = DailyBonusDialogAlt.newInstance(item);
                    fragmentManager.beginTransaction().add(s4, "DailyGMOLoginDialogFragment").commit();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (s4.getDialog() != null) {
                                s4.getDialog().setCanceledOnTouchOutside(true);
                            }
                        }
                    });
                    break;
                default:
                    DailyBonusDialog2 s2 = DailyBonusDialog2.newInstance(item);
                    fragmentManager.beginTransaction().add(s2, "DailyRankingLoginDialogFragment").commit();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (s2.getDialog() != null) {
                                s2.getDialog().setCanceledOnTouchOutside(true);
                            }
                        }
                    });
                    break;
            }
        }
    }

    public void showLotCV() {
        // Shows LotCVDialog with no outside-tap setting.
        LotCVDialog s4 = LotCVDialog.newInstance();
        fragmentManager.beginTransaction().add(s4, "LotCVDialogFragment").commit();
    }

    public void showMarketingDialog(Campaign2 campaignFragment, int type) {
        // The Adjust impression event is sent whenever the code is non-empty. This happens before
        // the display cap is checked, so the event is also sent when the dialog is then skipped.
        if (campaignFragment.getAdjustImpressionTrackingCode() != null && !campaignFragment.getAdjustImpressionTrackingCode().isEmpty()){
            com.adjust.sdk.AdjustEvent adEvent = new com.adjust.sdk.AdjustEvent(campaignFragment.getAdjustImpressionTrackingCode());
            com.adjust.sdk.Adjust.trackEvent(adEvent);
        }
        // 表示回数が上限を超えていれば表示しない.
        if (campaignFragment.getTodayDisplayedCount() > campaignFragment.getMaxDisplayPerDay()) { return; }
        // The cap test above is strictly greater-than. With a maximum of 3, counts from 0 to 3
        // still reach this point and only 4 or more returns early. This method does not update the
        // displayed count itself.
        MarketingDialog s6 = MarketingDialog.newInstance(campaignFragment, type);
        fragmentManager.beginTransaction().add(s6, "MarketingDialogFragment").commit();
    }
}
