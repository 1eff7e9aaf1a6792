// Stand-in for Material's insets listener and the view's relative padding (start, top, end, bottom) that it adds the
// insets to, which app.subscriptions.SharedHelper implements.
package app.insets

import android.view.View
import app.windowinsets.InsetsSnapshot

class InsetsPadding(var start: Int, var top: Int, var end: Int, var bottom: Int)

interface InsetsListener {
    fun onApplyInsets(view: View?, insets: InsetsSnapshot, insetState: InsetsPadding): InsetsSnapshot
}
