/*
 * Speech-balloon overlay for the tutorial: it places a balloon image and text relative to a target
 * rectangle, then shows a message. attachToTarget starts from the constraints captured from the
 * inflated layout, sets text and background margins by tail type, picks the matching drawable and
 * pins a tail anchor at the target's top or bottom edge and horizontal centre. After applying that
 * layout, it plays the show animation; when the animation ends, the message is written either with
 * the typing effect or at once, and the finish callback runs. showMessage keeps the current
 * placement and only replaces the text.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.LimitTutorialBalloonBinding;

import jp.co.belvarix.fxdemo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceInfo;

public final class LimitTutorialBalloonView extends FrameLayout {
    public LimitTutorialBalloonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach set to true makes the layout's views children of this FrameLayout.
        this.binding = LimitTutorialBalloonBinding.inflate(LayoutInflater.from(context), this, true);
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_balloon);
        // The layout's original constraints are captured once here. Each attachToTarget call
        // clones from this copy, so margins set by an earlier call never carry over.
        this.constraintSet.clone(this.binding.container);
    }

    private LimitTutorialBalloonBinding binding;
    private final Animation showAnimation;
    private final ConstraintSet constraintSet = new ConstraintSet();

    private void clearMessage() {
        this.binding.balloonText.setText("");
    }

    /**
     * The same Animation object is reused, so each call replaces the listener set by the previous
     * one.
     */
    private void playShowAnimation(final Function0 onFinished) {
        this.binding.balloonBg.startAnimation(this.showAnimation);
        this.showAnimation.setAnimationListener(new AnimationEndListener(onFinished));
    }

    /**
     * The message and a lambda that runs onFinished go to the text view's startTyping, so
     * onFinished fires only when that routine calls back.
     */
    private void showThenCallback(final String message, final Function0 onFinished) {
        this.binding.balloonText.startTyping(
            message,
            () -> onFinished.invoke()
        );
    }

    /**
     * With animate false, the text is set and onFinished runs synchronously. With animate true, it
     * runs through FinishCallback once typing calls back.
     */
    private void applyMessage(final String message, final boolean animate, final Function0 onFinished) {
        if (animate) {
            showThenCallback(message, new FinishCallback(onFinished));
        } else {
            this.binding.balloonText.setText(message);
            onFinished.invoke();
        }
    }

    /**
     * TAIL_BELOW_* and every CUSTOM type put the balloon above the target; TAIL_ABOVE_CENTER puts
     * it below the target.
     */
    public enum TailPosition {
        TAIL_BELOW_LEFT,
        TAIL_BELOW_RIGHT,
        TAIL_BELOW_CENTER,
        TAIL_ABOVE_CENTER,
        CUSTOM_01,
        CUSTOM_02,
        CUSTOM_03,
        CUSTOM_04,
    }

    /**
     * The target Rect's top or bottom and its exactCenterX, truncated to int, are used directly as
     * pixel margins for the tail anchor.
     */
    public final void attachToTarget(final Rect targetView, final TailPosition type, final String message, final boolean animate, final Function0 onFinished) {
        // The work is done on a copy, so the captured base constraints stay untouched for later
        // calls.
        final ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this.constraintSet);

        // The old text is cleared first, so it does not show while the balloon animates in.
        this.clearMessage();
        // First pass: only margins are set, with ConstraintSet sides 3 TOP, 4 BOTTOM, 6 START and
        // 1 LEFT. Text margins vary by type, and the background always gets 2dp on one side.
        switch (type) {
            case TAIL_ABOVE_CENTER:
                constraints.setMargin(this.binding.balloonText.getId(), 3, DeviceInfo.getInstance().dpToPx(14));
                constraints.setMargin(this.binding.balloonBg.getId(), 3, DeviceInfo.getInstance().dpToPx(2));
                break;

            case TAIL_BELOW_LEFT:
            case TAIL_BELOW_RIGHT:
            case TAIL_BELOW_CENTER:
                // The three below-tail types share identical margins here and differ only in the
                // second switch.
                constraints.setMargin(this.binding.balloonText.getId(), 4, DeviceInfo.getInstance().dpToPx(14));
                constraints.setMargin(this.binding.balloonBg.getId(), 4, DeviceInfo.getInstance().dpToPx(2));
                break;

            case CUSTOM_01:
                constraints.setMargin(this.binding.balloonText.getId(), 3, DeviceInfo.getInstance().dpToPx(74));
                constraints.setMargin(this.binding.balloonBg.getId(), 3, DeviceInfo.getInstance().dpToPx(2));
                break;

            case CUSTOM_02:
                constraints.setMargin(this.binding.balloonText.getId(), 3, DeviceInfo.getInstance().dpToPx(30));
                constraints.setMargin(this.binding.balloonText.getId(), 4, DeviceInfo.getInstance().dpToPx(30));
                // CUSTOM_02 to CUSTOM_04 give the text the same value on START and LEFT. For
                // CUSTOM_02, that is 114dp on each, plus 30dp top and bottom.
                constraints.setMargin(this.binding.balloonText.getId(), 6, DeviceInfo.getInstance().dpToPx(114));
                constraints.setMargin(this.binding.balloonText.getId(), 1, DeviceInfo.getInstance().dpToPx(114));
                constraints.setMargin(this.binding.balloonBg.getId(), 4, DeviceInfo.getInstance().dpToPx(2));
                break;

            case CUSTOM_03:
                constraints.setMargin(this.binding.balloonText.getId(), 3, DeviceInfo.getInstance().dpToPx(75));
                constraints.setMargin(this.binding.balloonText.getId(), 4, DeviceInfo.getInstance().dpToPx(17));
                constraints.setMargin(this.binding.balloonText.getId(), 6, DeviceInfo.getInstance().dpToPx(136));
                constraints.setMargin(this.binding.balloonText.getId(), 1, DeviceInfo.getInstance().dpToPx(136));
                constraints.setMargin(this.binding.balloonBg.getId(), 4, DeviceInfo.getInstance().dpToPx(2));
                break;

            case CUSTOM_04:
                constraints.setMargin(this.binding.balloonText.getId(), 3, DeviceInfo.getInstance().dpToPx(32));
                constraints.setMargin(this.binding.balloonText.getId(), 4, DeviceInfo.getInstance().dpToPx(23));
                constraints.setMargin(this.binding.balloonText.getId(), 6, DeviceInfo.getInstance().dpToPx(106));
                constraints.setMargin(this.binding.balloonText.getId(), 1, DeviceInfo.getInstance().dpToPx(106));
                constraints.setMargin(this.binding.balloonBg.getId(), 4, DeviceInfo.getInstance().dpToPx(2));
                break;

            default:
                break;
        }

        // Second pass: sets the drawable and pins the anchor. For a target Rect(100, 200, 300,
        // 260), centre X is 200, so the anchor gets left and start 200 and top 200; the balloon's
        // bottom then meets y 200. TAIL_ABOVE_CENTER uses top 260 instead, with the balloon's top
        // aligned there.
        switch (type) {
            case TAIL_BELOW_LEFT:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_limit_price_balloon_l);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                // The background's START meets the anchor's END (7), so the balloon extends to the
                // end side of the anchor.
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                constraints.connect(this.binding.balloonBg.getId(), 6, this.binding.balloonTailAnchor.getId(), 7);
                break;

            case TAIL_BELOW_RIGHT:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_limit_price_balloon_r);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                // Mirror of the left case: the background's END meets the anchor's START, so the
                // balloon extends to the start side.
                constraints.connect(this.binding.balloonBg.getId(), 7, this.binding.balloonTailAnchor.getId(), 6);
                break;

            case TAIL_BELOW_CENTER:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_limit_price_balloon_top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                break;

            case TAIL_ABOVE_CENTER:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_limit_price_balloon_btm);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.bottom);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 3, this.binding.balloonTailAnchor.getId(), 3);
                break;

            case CUSTOM_01:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_limit_price_balloon_03);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                break;

            case CUSTOM_02:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_stop_price_balloon_01);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                break;

            case CUSTOM_03:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_stop_price_balloon_02);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                break;

            case CUSTOM_04:
                this.binding.balloonBg.setImageResource(R.drawable.tutorial_stop_price_balloon_03);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 3, targetView.top);
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 1, (int) targetView.exactCenterX());
                constraints.setMargin(this.binding.balloonTailAnchor.getId(), 6, (int) targetView.exactCenterX());
                constraints.connect(this.binding.balloonBg.getId(), 4, this.binding.balloonTailAnchor.getId(), 3);
                break;
        }
        // Joining both START and END of the background to the same edges of the anchor centres the
        // balloon horizontally on it.
        if (type != TailPosition.TAIL_BELOW_LEFT && type != TailPosition.TAIL_BELOW_RIGHT) {
            // Side tails already set their horizontal anchor above
            constraints.connect(this.binding.balloonBg.getId(), 6, this.binding.balloonTailAnchor.getId(), 6);
            constraints.connect(this.binding.balloonBg.getId(), 7, this.binding.balloonTailAnchor.getId(), 7);
        }
        // Every change from both passes is applied to the container in one step.
        constraints.applyTo(this.binding.container);

        // Captures message, animate and onFinished, so the text is written only after the show
        // animation ends.
        final class ShowMessageCallback extends Lambda implements Function0 {
            ShowMessageCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeVoid();
                return Unit.INSTANCE;
            }

            public final void invokeVoid() {
                LimitTutorialBalloonView.this.applyMessage(message, animate, onFinished);
            }
        }

        this.playShowAnimation(new ShowMessageCallback());
    }

    /**
     * No repositioning and no show animation here; this only replaces the text of the balloon
     * where it already stands.
     */
    public final void showMessage(final String message, final boolean animate, final Function0 onFinished) {
        this.clearMessage();
        this.applyMessage(message, animate, onFinished);
    }
}
