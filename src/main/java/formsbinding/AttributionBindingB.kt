package formsbinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/** View binding of the forms page (fragment_forms): the root, the app bar, the button, the overlay, the frame and the three texts. */
class AttributionBindingB(
    @JvmField val root: CoordinatorLayout,
    @JvmField val appBarLayout: AppBarLayout,
    @JvmField val button: MaterialButton,
    @JvmField val overlay: ConstraintLayout,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val titleText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val errorText: TextView,
)
