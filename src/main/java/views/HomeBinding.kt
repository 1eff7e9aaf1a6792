package views

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of the media home page (fragment_home), in HomeFragment's order: the root, its five sections, two
 * images, the notification permission's two embedded prompts (the prompt and its dismissible alert), the two lists
 * (the posts' slider first), the refresh, the tabs, the toolbar, six texts and two further views.
 */
class HomeBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val firstSection: ConstraintLayout,
    @JvmField val secondSection: ConstraintLayout,
    @JvmField val thirdSection: ConstraintLayout,
    @JvmField val fourthSection: ConstraintLayout,
    @JvmField val fifthSection: ConstraintLayout,
    @JvmField val firstImage: ImageView,
    @JvmField val secondImage: ImageView,
    @JvmField val embeddedPermission: PermissionEmbedded,
    @JvmField val cancelAlert: PermissionEmbedded,
    @JvmField val slider: RecyclerView,
    @JvmField val list: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val toolbar: SectionMaterialToolbar,
    @JvmField val firstText: MaterialTextView,
    @JvmField val secondText: MaterialTextView,
    @JvmField val thirdText: MaterialTextView,
    @JvmField val fourthText: MaterialTextView,
    @JvmField val fifthText: MaterialTextView,
    @JvmField val sixthText: MaterialTextView,
    @JvmField val firstExtra: View,
    @JvmField val secondExtra: View,
) {
    /** The toolbar, as the page's own code names it. */
    val toolBar: SectionMaterialToolbar get() = toolbar
}
