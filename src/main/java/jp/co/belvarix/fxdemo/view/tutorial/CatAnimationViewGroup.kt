/*
 * Hosts a Lottie cat animation inside an inflated layout and lets callers size it, swap its
 * animation, place it by top-left margins and start playback. The views are looked up once during
 * construction, and the public methods work on those bound references.
 */
package jp.co.belvarix.fxdemo.view.tutorial

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import jp.co.belvarix.fxdemo.R
import app.evvofen.StateFrameLayout

class CatAnimationViewGroup(context: Context?, attrs: AttributeSet) : StateFrameLayout(context, attrs)
{

    companion object

    var imgCatAnim: LottieAnimationView? = null
    var layoutCatAnim: RelativeLayout? = null

    /**
     * Order matters: bindViews looks up children that only exist after inflateLayout, and its !!
     * would throw on a null lookup.
     */
    init {
        inflateLayout()
        bindViews()
        initAttributes(attrs, 0, 0)
    }

    private fun inflateLayout()
    {
        inflate(context, R.layout.cat_animation_view_group, this)
    }

    private fun bindViews()
    {
        imgCatAnim = findViewById(R.id.imgCatAnim)
        layoutCatAnim = findViewById(R.id.layoutCatAnim)

        // Default animation until placeCat sets another one.
        imgCatAnim!!.setAnimation(R.raw.cat_tutorial_02)
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
    {
        // No custom attributes are read
    }

    /**
     * sizePx becomes the width and sizePy the height; requestLayout makes the new size take effect
     * on the next pass.
     */
    fun setCatSize(sizePx: Int, sizePy: Int) {
        imgCatAnim?.run {
            layoutParams.height = sizePy
            layoutParams.width = sizePx
            requestLayout()
        }
    }

    fun placeCat(x: Int, y: Int, resId: Int) {
        imgCatAnim!!.setAnimation(resId)
        // The cast requires the container's parent to hand out FrameLayout params; x and y become
        // its left and top margins.
        val params = layoutCatAnim!!.layoutParams as FrameLayout.LayoutParams
        params.setMargins(x, y, 0, 0)
        layoutCatAnim!!.layoutParams = params
        // Posting to the main looper makes the view visible on a later loop pass, after the call
        // returns.
        Handler(context.mainLooper).post {
            visibility = View.VISIBLE
        }
    }

    /**
     * Zero until the view has been measured and laid out.
     */
    fun getCatHeightPx(): Int {
        return imgCatAnim?.height ?: 0
    }

    fun getCatWidthPx(): Int {
        return imgCatAnim?.width ?: 0
    }

    fun playAnimation() {
        imgCatAnim!!.playAnimation()
    }
}
