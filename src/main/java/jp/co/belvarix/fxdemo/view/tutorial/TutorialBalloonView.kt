/*
 * Shows tutorial text either in a balloon or in a message view whose background comes from a
 * resource, placed inside this frame by top-left margins on an inner container. showBalloon and
 * hideBalloon toggle which of the two is visible and move the container so callers can anchor it
 * at a point. For the balloon they also pick a style-dependent background and padding. showMessage
 * fills the balloon text, and the size getters let callers compute anchor points.
 */
package jp.co.belvarix.fxdemo.view.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CustomViewTutorialBalloonBinding
import app.util.DeviceInfo
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.view.Typewriter

class TutorialBalloonView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    companion object {
        private const val HORIZONTAL_MARGIN_DP = 16
    }

    /**
     * attachToRoot is true, so the inflated children become children of this frame.
     */
    private val binding : CustomViewTutorialBalloonBinding = CustomViewTutorialBalloonBinding
    .inflate(LayoutInflater.from(context), this, true)

    /**
     * The text appears at once and the listener, if given, is told immediately that typing
     * finished.
     */
    fun showMessage(text: String, typewriterListener: Typewriter.TypewriterListener?) {
        binding.twBalloon.text = text
        typewriterListener?.onTypingFinished()
    }

    fun showBalloon(x: Int, y: Int, balloonStyle: Int) {
        binding.twMessage.visibility = GONE
        binding.twBalloon.visibility = VISIBLE
        binding.twBalloon.text = ""

        val paddingNormal = DeviceInfo.getInstance().dpToPx(HORIZONTAL_MARGIN_DP)

        // Amount subtracted from y; it stays 0 for style 1 and for any style other than 1 or 2.
        var adjust = 0

        // Styles other than 1 and 2 keep the current background and padding.
        when (balloonStyle) {
            1 -> { // top style
                binding.twBalloon.setBackgroundResource(R.drawable.tutorialballoon_up)
                binding.twBalloon.setPadding(
                    paddingNormal,
                    DeviceInfo.getInstance().dpToPx(11),
                    paddingNormal,
                    DeviceInfo.getInstance().dpToPx(6)
                )
            }
            2 -> { // bottom style
                binding.twBalloon.setBackgroundResource(R.drawable.tutorialballoon)
                binding.twBalloon.setPadding(
                    paddingNormal,
                    DeviceInfo.getInstance().dpToPx(6),
                    paddingNormal,
                    DeviceInfo.getInstance().dpToPx(12)
                )

                // For bottom style, the balloon is moved up by its own height
                adjust = binding.twBalloon.height
            }
        }

        // With style 2, y = 500 and a balloon height of 120, the top margin becomes 380. The
        // height comes from the last layout pass, so before the first pass it is 0 and there is no
        // shift. The cast requires this frame's LayoutParams on the container.
        val params = binding.layoutBalloon.layoutParams as LayoutParams
        params.setMargins(x, y - adjust, 0, 0 )
        binding.layoutBalloon.layoutParams = params
        this.visibility = VISIBLE
    }

    /**
     * Mirrors showBalloon with the visibilities swapped; the style-2 shift still uses twBalloon's
     * last measured height, and no background or padding is changed.
     */
    fun hideBalloon(x: Int, y: Int, balloonStyle: Int) {

        binding.twMessage.visibility = VISIBLE
        binding.twBalloon.visibility = GONE
        binding.twBalloon.text = ""

        val paddingNormal = DeviceInfo.getInstance().dpToPx(HORIZONTAL_MARGIN_DP)

        var adjust = 0

        when (balloonStyle) {
            1 -> { // top style: no adjustment
            }
            2 -> { // bottom style
                // For bottom style, the message is moved up by the balloon's height
                adjust = binding.twBalloon.height
            }
        }

        val params = binding.layoutBalloon.layoutParams as LayoutParams
        params.setMargins(x, y - adjust, 0, 0 )
        binding.layoutBalloon.layoutParams = params
        binding.layoutBalloon.requestLayout()

        this.visibility = VISIBLE
    }

    /**
     * These getters report the last laid-out size, which is 0 before the first layout pass.
     */
    fun getBalloonHeightPx() : Int {
        return binding.twBalloon.height
    }

    fun getBalloonWidthPx() : Int {
        return binding.twBalloon.width
    }

    fun getMessageHeightPx(): Int {
        return binding.twMessage.height
    }

    fun getMessageWidthPx(): Int {
        return binding.twMessage.width
    }

    /**
     * requestLayout lets the message view resize to the new drawable.
     */
    fun setResMessage(resId: Int) {
        binding.twMessage.setBackgroundResource(resId)
        binding.twMessage.requestLayout()
    }

}
