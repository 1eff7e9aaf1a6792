package databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * View binding of the rooms form details layout: the root, the approve button, the description card, the scroll view,
 * the progress, the questions list, the toolbar, the description, and the retry and back buttons.
 */
class RoomsFormsDetailsBinding(
    @JvmField val layout: ConstraintLayout,
    @JvmField val approveButton: MaterialButton,
    @JvmField val card: CardView,
    @JvmField val scroll: NestedScrollView,
    @JvmField val progress: WaitProgress,
    @JvmField val list: RecyclerView,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val description: ExpandableTextView,
    @JvmField val retryButton: AppCompatTextView,
    @JvmField val backButton: TextView,
)
