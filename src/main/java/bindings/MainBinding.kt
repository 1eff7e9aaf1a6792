package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the main activity layout: the root, the override-settings button and the progress bar. The
 * kind tells which layout the binding was made for (0 is the main layout).
 */
class MainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val overrideSettings: View,
    @JvmField val progressBar: View,
    @JvmField val kind: Int
)
