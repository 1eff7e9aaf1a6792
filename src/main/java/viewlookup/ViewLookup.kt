package viewlookup

import android.view.View

/** The view lookup under the name the forms v2 disclosure page calls: bindings.ViewLookup's. */
object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = bindings.ViewLookup.findChildViewById(id, rootView)
}
