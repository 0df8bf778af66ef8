/*
 * Shows tutorial progress as a bar image stretched over a background, plus a skip button whose
 * taps go to an optional listener. setProgress hides the bar for zero or less. If the bar is
 * hidden, a positive value first fades it in with a short alpha animation and then animates the
 * width when the fade ends. If the bar is already visible, the width is animated straight away.
 * The width is changed through a ConstraintSet applied inside a ChangeBounds transition, so the
 * layout animates linearly over 1.5 seconds.
 */
package jp.co.belvarix.fxdemo.view.tutorial;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.ChangeBounds;

import app.binding.CustomViewTutorialProgressBinding;

import kotlin.jvm.functions.Function0;

import jp.co.belvarix.fxdemo.R;

import kotlin.Unit;

/**
 * チュートリアル進行度を表すプログレスバー ConstraintLayoutベース
 */
public final class TutorialProgressView extends FrameLayout {

    /** リスナー */
    private OnSkipListener skipListener;

    /** バインダー */
    private final CustomViewTutorialProgressBinding binding;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param attrs 属性
     */
    public TutorialProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflates the progress layout and attaches it to this view, so the views are available
        // before the skip click is wired.
        binding = CustomViewTutorialProgressBinding.inflate(LayoutInflater.from(context), this, true);

        setupSkipClick();
    }

    /**
     * スキップボタンの可視状態を設定
     *
     * @param visible スキップボタンの可視状態
     */
    public void setSkipButtonVisibility(final boolean visible) {
    }

    /**
     * スキップボタンイベント設定
     */
    private void setupSkipClick() {
        // Taps made before a listener is set are ignored.
        binding.btnSkip.setOnClickListener(v -> {
            if (skipListener != null) {
                skipListener.onSkip();
            }
        });
    }

    /**
     * OnSkipボタンタップイベント
     */
    public interface OnSkipListener {
        void onSkip();
    }

    /**
     * スキップボタンのリスナを設定
     * @param listener リスナ
     */
    public void setOnSkipListener(final OnSkipListener listener) {
        skipListener = listener;
    }

    /**
     * プログレスを更新する
     *
     * @param progress プログレス (0.0 - 1.0)
     */
    public void setProgress(final float progress) {

        // Zero or less hides the bar immediately without animation; the next positive value will
        // fade it in again.
        if (progress > 0.0f) {
            if (binding.imgProgressBar.getVisibility() != View.VISIBLE) {
                // 非表示の場合はフェードインしたあとにアニメーションを実行する
                fadeInProgressImage(() -> {
                    applyProgress(this, progress);
                    return Unit.INSTANCE;
                });
            } else {
                animateProgressBar(progress);
            }
        } else {
            binding.imgProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * プログレスバーのアニメーション
     * @param progress プログレス
     */
    private void animateProgressBar(final float progress) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.progressContainer);

        float minProgressBarWidth = getResources().getDimension(R.dimen.tutorial_min_progress_bar_width);
        // Example: minimum width 20, background width 300, progress 0.5 give 20 + 280 * 0.5 = 160
        // px; progress 0 leaves the minimum width.
        final float layoutParam = minProgressBarWidth + ((binding.imgProgressBarBg.getWidth() - minProgressBarWidth) * progress);
        constraintSet.constrainWidth(binding.imgProgressBar.getId(), (int) layoutParam);
        Transition transition = new ChangeBounds();
        transition.setInterpolator(new LinearInterpolator());
        transition.setDuration(1500L);
        // The delayed transition must begin before applyTo so that the width change is recorded
        // and animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(binding.progressContainer, transition);
        constraintSet.applyTo(binding.progressContainer);
    }

    /**
     * プログレスイメージビューをフェードイン表示する
     *
     * @param onEnd アニメーションの終了イベント
     */
    private void fadeInProgressImage(final Function0<Unit> onEnd) {
        binding.imgProgressBar.setVisibility(View.VISIBLE);

        // Fades alpha from 0 to 1 over 10 ms, and the listener runs onEnd when the fade finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imgProgressBar, View.ALPHA, 0f, 1f);
        animator.setDuration(10);
        animator.addListener(new AnimationEndListener(onEnd));
        animator.start();
    }

    /**
     * Static bridge that lets the fade-in callback call the private width animation.
     */
    public static final void applyProgress(TutorialProgressView view, float progress) {
        view.animateProgressBar(progress);
    }
}
