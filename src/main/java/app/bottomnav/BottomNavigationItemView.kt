/*
 * Self-building tab item view: the init block stacks the icon over the title in a centred column
 * and layers the badge text on top. The setters then change those three child views directly.
 */
package app.bottomnav

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * One item of CustomBottomNavigationView: an icon above a title, with a small badge at the top
 * right. Selection is passed on to the icon and the title, so state-list drawables and colours
 * show the selected tab.
 */
class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val iconView = ImageView(context)

    /**
     * One line only, so a long title cannot wrap onto a second line.
     */
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    private val notificationView = TextView(context).apply {
        gravity = Gravity.CENTER
        // Starts GONE, taking no space until setNotificationVisible(true).
        visibility = View.GONE
    }

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(iconView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(titleView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // The column fills the item and centres its content, so the icon and title sit in the
        // middle.
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Added after the column, so the badge draws above it in the top end corner.
        addView(notificationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Clickable so the item itself receives clicks and pressed state.
        isClickable = true
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    /**
     * Replaces the icon after the bar is built, e.g. the animated ranking icon.
     */
    fun updateIcon(drawable: Drawable?) {
        setIcon(drawable)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Takes a colour resource; a colour state list gives the selected item its own colour.
     */
    fun setTitleColor(colorRes: Int) {
        // getColorStateList also accepts a plain colour resource, which then gives the same colour
        // for every state.
        titleView.setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }

    /**
     * The size is in pixels, as read from the bar's bottomNavFontSize dimension.
     */
    fun setTextSize(size: Float) {
        // COMPLEX_UNIT_PX stops the value from being scaled again as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setNotificationVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes no space.
        notificationView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNotificationText(text: String) {
        notificationView.text = text
    }
}
