// Stand-in for androidx.core's DifferentialMotionFlingTarget under a made-up name with made-up member names; it is
// also the real fling target, each real member handing on to its made-up one.
package views

import androidx.core.view.DifferentialMotionFlingTarget

interface FlingTarget : DifferentialMotionFlingTarget {
    fun scrollBy(x: Float): Boolean

    fun stopScroll()

    fun getScrollFactor(): Float

    override fun startDifferentialMotionFling(velocity: Float): Boolean = scrollBy(velocity)

    override fun stopDifferentialMotionFling() = stopScroll()

    override fun getScaledScrollFactor(): Float = getScrollFactor()
}
