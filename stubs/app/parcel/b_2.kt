// Stand-in for androidx.viewbinding's ViewBindings under a minified name: f is findChildViewById (the id first).
package app.parcel

import android.view.View
import androidx.viewbinding.ViewBindings

object b_2 {
    @JvmStatic
    fun f(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
