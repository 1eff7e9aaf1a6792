// Stand-in for androidx.viewbinding's ViewBindings (viewbinding is not served here): findChildViewById is
// bindings.ViewLookup's lookup, the first view with the id under one of the root's children.
package androidx.viewbinding

import android.view.View
import bindings.ViewLookup

object ViewBindings {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewLookup.findChildViewById(id, rootView) as T?
}
