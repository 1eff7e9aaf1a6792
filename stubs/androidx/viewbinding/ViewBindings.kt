// Stand-in for androidx.viewbinding's ViewBindings (viewbinding is served by Google's Maven only, not Maven Central):
// findChildViewById(rootView, id) is the first view with the id under one of the root's children.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<T>(id)?.let { return it }
        }
        return null
    }
}
