/*
 * Polls for finished limit orders on the main thread while the owning lifecycle is started. A
 * start, from setEnabled(true) or ON_START, runs one check at once and then re-posts itself every
 * 15 seconds on a main-looper Handler. Each check asks FinanceApiManager for finished limit
 * orders, and either callback disables the service, which cancels the pending tick. ON_STOP only
 * clears the handler's queue and leaves enabled as it was, so the next ON_START resumes polling.
 */
package jp.co.belvarix.fxdemo.fragment.limit_order.limit_order_result;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import api.MainTab;
import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;

/**
 * 15秒間隔で指値注文の確認処理をおこなう定期処理をもったクラス
 */
public final class LimitOrderResultService implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);
    private static final long TIMER_INTERVAL_MS = 15000L;
    //定期処理(15sec毎)をおこなうハンドラー
    private final Handler handler;
    /**
     * Gates attachListener so that a tick that still runs after disabling makes no request; only
     * the constructor and setEnabled write it.
     */
    private boolean enabled;

    public LimitOrderResultService(Lifecycle lifecycle) {
        //ライフサイクルの状態を検知できるようにオブザーバーとして登録
        lifecycle.addObserver(this);
        enabled = true;
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * 定期処理の停止または開始
     */
    public final void setEnabled(boolean enable) {
        enabled = enable;
        if (enabled) {
            scheduleTick();
        } else {
            cancelTimer();
        }
    }

    //15秒毎に処理を行うための関数
    private void scheduleTick() {
        // Clearing first leaves a single pending tick even when a start arrives while one is
        // already queued.
        cancelTimer();
        attachListener();
        handler.postDelayed(() -> scheduleTick(), TIMER_INTERVAL_MS);
    }

    // 有効な場合のみ完了した指値注文を確認する
    private void attachListener() {
        if (MemberStore.getInstance().getApiBaseUrl() == null || !enabled) {
            return;
        }
        FinanceApiManager.getInstance().checkFinishedLimitOrder(
            new MainTab() {
                @Override
                public void onFulfilled() {
                    // Whether or not the order was filled, one answer ends polling until the next
                    // start.
                    setEnabled(false);
                }

                @Override
                public void onNotFulfilled() {
                    setEnabled(false);
                }
            }
        );
    }

    //ハンドラーコールバックのすべてのメッセージとタスクをクリア
    private void cancelTimer() {
        // A null token removes every callback and message queued on this handler, which only this
        // instance creates and posts to.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 開始時に定期処理を開始する
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void startTimer() {
        setEnabled(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stopTimer() {
        cancelTimer();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
