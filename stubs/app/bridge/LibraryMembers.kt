// Stand-ins for minified members of real library classes that app.bridge.TaggedDelegate calls, each handing on to the
// real member: NestedScrollView's fling (d), scroller (D) and vertical scroll factor; ScrimInsetsFrameLayout's insets
// (B, made on first use as the layout makes it on the first insets), inset foreground (A) and onInsetsChanged (e).
package app.bridge

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import androidx.core.widget.NestedScrollViewAccess
import com.google.android.material.internal.ScrimInsetsAccess
import com.google.android.material.internal.ScrimInsetsFrameLayout
import views.WindowInsetsWrapper

fun NestedScrollView.d(velocityY: Int) = fling(velocityY)

val NestedScrollView.D: OverScroller
    get() = NestedScrollView::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.get(this) as OverScroller

val NestedScrollView.verticalScrollFactorCompat: Float
    get() = NestedScrollViewAccess.verticalScrollFactor(this)

var ScrimInsetsFrameLayout.B: Rect
    get() = ScrimInsetsAccess.insets(this) ?: Rect().also { ScrimInsetsAccess.setInsets(this, it) }
    set(value) = ScrimInsetsAccess.setInsets(this, value)

val ScrimInsetsFrameLayout.A: Drawable?
    get() = ScrimInsetsAccess.insetForeground(this)

fun ScrimInsetsFrameLayout.e(insets: WindowInsetsWrapper) = ScrimInsetsAccess.onInsetsChanged(this, insets.insets)
