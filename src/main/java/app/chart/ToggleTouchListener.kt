/*
 * Turns raw touches into toggles by remembering where the finger went down and comparing the lift
 * point with the platform touch slop. Subclasses only implement onToggle; the on/off state lives
 * here and cannot be set from outside.
 */
package app.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Touch listener of a toggle button. It keeps its own on/off state, starting off; each tap (a
 * touch that ends on the view without moving past the touch slop) flips it and reports the new
 * state through onToggle.
 */
abstract class ToggleTouchListener(context: Context) : View.OnTouchListener {

    /**
     * The slop is in pixels for this display. With a slop of 16, a lift 10 px from the down point
     * counts as a tap and one 20 px away does not.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isOn = false

    abstract fun onToggle(isOn: Boolean)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val moved = abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop
                if (!moved) {
                    isOn = !isOn
                    // performClick runs before onToggle, so the view's click listener and the
                    // click accessibility event see the tap first.
                    v.performClick()
                    onToggle(isOn)
                }
            }
        }
        // Every event is consumed, so the view's own touch handling never runs; move and cancel
        // events change nothing here.
        return true
    }
}
