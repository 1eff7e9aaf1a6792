// Stand-in for androidx.viewbinding's ViewBindings under a made-up name, its arguments in the other order:
// findChildViewById(id, rootView) is ViewBindings.findChildViewById(rootView, id) (viewbinding is not on the class
// path, so its lookup is written out here: the first view with the id under one of the root's children).
package bindings

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
