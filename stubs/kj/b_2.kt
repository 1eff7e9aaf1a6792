// Stand-in for androidx.viewbinding's ViewBindings under a minified name: f(id, rootView) is findChildViewById, the
// first view with the id under one of the root's children (bindings.ViewLookup's lookup, in the same argument order).
package kj

import android.view.View
import bindings.ViewLookup

object b_2 {
    @JvmStatic
    fun f(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
}
