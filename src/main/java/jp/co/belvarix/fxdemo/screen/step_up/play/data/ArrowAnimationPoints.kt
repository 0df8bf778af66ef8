/*
 * Holds optional screen points for the cross, cloud breakout and lagging breakout arrows.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import android.graphics.PointF

data class ArrowAnimationPoints(
    val crossPoint: PointF?,
    val cloudBreakoutPoint: PointF?,
    val laggingBreakoutPoint: PointF?,
)
