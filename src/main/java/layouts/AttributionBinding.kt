package layouts

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitListProgress
import com.google.android.material.tabs.TabLayout

/** View binding of the rooms forms page: the root, its two layouts, the tabs, the toolbar, the tabs' pager and the progress. */
class AttributionBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val firstLayout: ConstraintLayout,
    @JvmField val secondLayout: ConstraintLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val toolbar: SectionMaterialToolbar,
    @JvmField val viewPager: ViewPager2,
    @JvmField val progressIndicator: WaitListProgress,
)
