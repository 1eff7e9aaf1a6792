// Stand-in for the window insets that app.subscriptions.SharedHelper's insets listener reads (bottom, left, right):
// hands on to androidx.core.graphics.Insets.
package app.windowinsets

import androidx.core.graphics.Insets

class InsetsSnapshot(private val insets: Insets) {
    fun bottom(): Int = insets.bottom

    fun left(): Int = insets.left

    fun right(): Int = insets.right
}
