// Stand-in for androidx.transition's ViewUtils API-29 helper under a minified name: a and b read and write the
// view's transition alpha (the framework's View.getTransitionAlpha / setTransitionAlpha).
package u4

import android.view.View

object A_2 {
    @JvmStatic
    fun a(view: View): Float = view.transitionAlpha

    @JvmStatic
    fun b(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }
}
