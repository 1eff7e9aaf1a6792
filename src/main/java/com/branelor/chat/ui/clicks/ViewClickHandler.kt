package com.branelor.chat.ui.clicks

import android.view.View
import com.branelor.chat.ui.ReportMessageFragment
import com.google.android.gms.internal.measurement.x1_2

/**
 * The legacy chat pages' cases of the merged click listener app.gallery.ViewClickHandler (which can't compile yet),
 * moved here with their lines unchanged but for findNavController's minified name (w1_2.A is x1_2.l); [clickType]
 * selects the action run on [target].
 */
class ViewClickHandler(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            21 -> {
                // ReportMessageFragment
                x1_2.l(target as ReportMessageFragment).f()
            }
        }
    }
}
