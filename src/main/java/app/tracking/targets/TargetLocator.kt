package app.tracking.targets

import android.view.View
import tracking.LocatorTarget

/**
 * Finds what a touch at targetPosition (on-screen coordinates) hit in view, or null.
 */
interface TargetLocator {
    fun findTarget(view: View, targetPosition: Pair<Float, Float>): LocatorTarget?
}
