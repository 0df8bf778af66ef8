/*
 * Shows a text balloon inside a frame layout. showAt picks a left, middle or right background from
 * the alignment code, then sets the balloon's margins so that its bottom edge sits at posY and it
 * lines up horizontally with posX, and makes the whole group visible. The balloon size is read
 * once from dimension resources at construction.
 */
package jp.co.belvarix.fxdemo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.TooltipViewBinding
import jp.co.belvarix.fxdemo.R
import app.extensions.dpOffset

class TooltipViewGroup(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val binding: TooltipViewBinding =
        TooltipViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var tooltipWidth: Int
    private var tooltipHeight: Int

    init {
        // Reads both sizes before showAt can run; the float pixel values are truncated to Int.
        tooltipHeight = context.resources.getDimension(R.dimen.tooltip_height).toInt()
        tooltipWidth = context.resources.getDimension(R.dimen.tooltip_width).toInt()
    }

    val textView: TextView
        get() {
            return binding.tvTooltipText
        }

    // -1 なら左揃え、0 なら中央寄せ、それ以外は右揃えの背景
    fun setBalloonPosition(position: Int) {
        val imgId = when (position) {
            -1 -> R.drawable.help_txt_bg_left
            0 -> R.drawable.help_txt_bg_mid
            else -> R.drawable.help_txt_bg_right
        }
        setTooltipBg(imgId)
    }

    fun setText(tooltipText: String?) {
        binding.tvTooltipText.text = tooltipText
    }

    private fun setTooltipBg(bgRes: Int) {
        binding.imgTooltipBg.setImageResource(bgRes)
    }

    fun setContentVisible(visible: Boolean) {
        if (visible)
            binding.viewGrayBg.visibility = View.VISIBLE
        else
            binding.viewGrayBg.visibility = View.GONE
    }

    /**
     * ツールチップの表示位置を設定して表示する
     *
     * @param position ツールチップの表示位置（-1 なら左揃え、0 なら中央寄せ、それ以外は右揃え）
     * @param posX 表示位置X座標
     * @param posY 表示位置Y座標
     */
    fun showAt(position: Int, posX: Int, posY: Int) {
        // The top margin is one tooltip height above posY, e.g. posY 500 with height 120 gives
        // 380.
        val viewTop = posY - tooltipHeight
        val layoutBalloon = binding.layoutTooltipBalloon
        val layoutParams = layoutBalloon.layoutParams as FrameLayout.LayoutParams
        setBalloonPosition(position)
        val offset = when (position) {
            -1 -> posX + context.dpOffset(23)
            // Middle alignment centres the balloon on posX, and right alignment puts its right
            // edge at posX; each case then adds its own fixed dp shift.
            0 -> posX - (tooltipWidth / 2) + context.dpOffset(22)
            else -> posX - tooltipWidth + context.dpOffset(83)
        }
        // Right and bottom margins are zero, so only offset and viewTop place the balloon.
        layoutParams.setMargins(offset, viewTop, 0, 0)
        layoutBalloon.layoutParams = layoutParams
        visibility = View.VISIBLE
    }

    companion object
}
