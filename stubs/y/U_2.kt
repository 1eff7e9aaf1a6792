// Stand-in for Compose foundation's platform fling friction under its minified name: the platform's scroll friction.
package y

import android.view.ViewConfiguration

object U_2 {
    @JvmField val a: Float = ViewConfiguration.getScrollFriction()
}
