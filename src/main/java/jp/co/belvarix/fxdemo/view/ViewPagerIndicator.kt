/*
 * Draws one dot image per page in a row and marks the current page by setting its dot's selected
 * state. The dot drawable comes from the view's styled attribute. setCount builds the dots, and it
 * must run before setCurrentPage, which only touches dots that already exist.
 */
package jp.co.belvarix.fxdemo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.ViewPagerIndicatorBinding
import jp.co.belvarix.fxdemo.R
import app.extensions.dpToPx

class ViewPagerIndicator(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ViewPagerIndicatorBinding =
        ViewPagerIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private val dots: MutableList<ImageView> = arrayListOf()

    private val indicatorResId: Int

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator)
        // -1 marks a missing attribute, and setCount then does nothing.
        indicatorResId = attributes.getResourceId(0, -1)
        attributes.recycle()
    }

    fun setCount(totalCount: Int) {
        // An unchanged count is ignored, so calling again with the same size keeps the current
        // selection.
        if (totalCount < 0 || totalCount == dots.size || indicatorResId == -1) return
        binding.indicatorLayout.removeAllViews()
        dots.clear()
        for (index in 0 until totalCount) {
            val image = ImageView(context)
            image.setImageResource(indicatorResId)
            dots.add(image)
            binding.indicatorLayout.addView(image)
            // The cast relies on indicatorLayout giving each added view LinearLayout params; every
            // dot gets 8 dp of right spacing.
            val layoutParam = image.layoutParams as LinearLayout.LayoutParams
            layoutParam.setMargins(0, 0, 8.dpToPx(context).toInt(), 0)
        }
    }

    fun setCurrentPage(currentPage: Int) {
        // A page index outside the dot range leaves every dot unselected.
        dots.forEachIndexed { index, image ->
            image.isSelected = index == currentPage
        }
    }
}
