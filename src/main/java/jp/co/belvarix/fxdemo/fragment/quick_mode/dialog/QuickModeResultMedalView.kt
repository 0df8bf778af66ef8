/*
 * A FrameLayout composite that shows a medal image, a title and a lock overlay on the quick mode
 * result screen. The image and title may come from XML attributes, which are read once in init and
 * pushed into the inflated child views. After construction, callers change the image by resource
 * id and drive the lock overlay through setUnlockState. In the UNLOCK_ANIM state the lock view
 * plays a frame animation, and its finish hook brings the medal to full opacity.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog2.LockState
import app.quickmode.TimedAnimationDrawable
import app.theme.ThemeAttributes
import jp.co.belvarix.fxdemo.R

class QuickModeResultMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var lockImageView: ImageView
    private lateinit var medalImageView: ImageView
    private lateinit var medalTitleView: TextView

    private var medalImage: Drawable? = null
    private var medalTitle: String? = null

    /**
     * Property initializers run in declaration order before init, so this drawable and the wrapper
     * below exist before any state is set.
     */
    private var unlockDrawable: AnimationDrawable =
        ContextCompat.getDrawable(context, R.drawable.animation_event_result_unlock) as AnimationDrawable

    /**
     * The finish hook is routed to showUnlockedMedal, so the medal becomes opaque only after the
     * unlock frames end.
     */
    private val unlockAnimation: TimedAnimationDrawable = object : TimedAnimationDrawable(unlockDrawable) {
        override fun onAnimationFinish() = showUnlockedMedal()
    }.also {
        it.isOneShot = true
    }

    init {
        if (attrs != null) {
            // Values written in XML come first, and defStyleAttr supplies the style fallback. No
            // default style resource is used (defStyleRes is 0).
            val array = context.theme.obtainStyledAttributes(
                attrs,
                ThemeAttributes.attrIdSet058,
                defStyleAttr,
                0
            )
            // index 0: medal image, index 1: medal title
            if (array.hasValue(0)) {
                medalImage = array.getDrawable(0)
            }
            if (array.hasValue(1)) {
                medalTitle = array.getString(1)
            }
            // Recycle only after both reads, because the TypedArray must not be touched
            // afterwards.
            array.recycle()
        }

        // 自分のレイアウトとしてインフレートし、自分自身にaddする
        LayoutInflater.from(context)
            .inflate(R.layout.custom_view_quick_mode_result_medal, this).also {
                // The !! means a layout missing any of these ids throws during construction.
                lockImageView = it.findViewById(R.id.imgLock)!!
                medalImageView = it.findViewById(R.id.imgMedal)!!
                medalTitleView = it.findViewById(R.id.tvMedalTitle)!!
                // This must run after the three views are assigned, since the setters touch
                // lateinit fields. A null image or title leaves whatever the layout already shows.
                bindMedal()
            }
    }

    /**
     * Medalの内容を見える領域にDataBindingする
     */
    private fun bindMedal() {
        setMedalImage(medalImage)
        setMedalTitle(medalTitle)
    }

    private fun showUnlockedMedal() {
        medalImageView.alpha = 1.0f
    }

    private fun setMedalImage(drawable: Drawable?) {
        drawable?.let { medalImageView.setImageDrawable(it) }
    }

    private fun setMedalTitle(title: String?) {
        title?.let { medalTitleView.text = it }
    }

    fun setMedalImageResId(resId: Int) {
        medalImageView.setImageResource(resId)
    }

    /**
     * LOCK only shows the lock view and leaves the medal alpha untouched. UNLOCKED hides the lock
     * and makes the medal opaque at once.
     */
    fun setUnlockState(resultMedalUnlockState: LockState) {
        when(resultMedalUnlockState) {
            LockState.LOCK -> {
                lockImageView.visibility = View.VISIBLE
            }
            LockState.UNLOCKED -> {
                lockImageView.visibility = View.GONE
                medalImageView.alpha = 1.0f
            }
            LockState.UNLOCK_ANIM -> {
                // The source image is cleared so only the animated background shows. The lock view
                // stays visible, and the medal alpha changes later, from the finish hook.
                lockImageView.setImageDrawable(null)
                lockImageView.background = unlockAnimation
                unlockAnimation.start()
            }
        }
    }
}
