// Stand-in for androidx.core's OnApplyWindowInsetsListener under a made-up name, on the made-up insets wrapper; it is
// also the real listener, handing the real call on to the made-up one.
package views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface OnInsetsListener : OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyWindowInsets(v, WindowInsetsWrapper(insets)).insets
}
