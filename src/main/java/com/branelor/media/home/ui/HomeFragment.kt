/*
 * Fragment that inflates the home layout, binds its views, connects them to the feed flows and
 * manages the embedded notification-permission prompt. F builds the binding, and Q reads it to
 * connect flows and listeners. If Q runs without a binding, only launcher registration and event
 * forwarding happen. onDestroyView clears the binding, so hideEmbeddedPermissions, which may run
 * from a launcher callback at any time, then only updates the shared model. The launchers are
 * built when the instance is constructed and registered in Q.
 */
package com.branelor.media.home.ui

import K1.z_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.home.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.chat.ChatSharedViewModel
import app.permissions.PermissionLaunchers
import collectors.collectWithLifecycle
import extensions.notificationsAllowed
import home.FeedViewModel
import home.HomeFragmentCallback
import home.HomeListCoroutine
import home.HomeToolbarCoroutine
import collectors.collectWithLifecycle as collectIn
import i.a_2
import app.parcel.b_2
import kotlinx.coroutines.launch
import views.HomeBinding

class HomeFragment : Hilt_HomeFragment() {

    /**
     * Set by F once every required view is found and cleared in onDestroyView; later access goes
     * through ?. or let, so a null binding skips the view work.
     */
    var binding: HomeBinding? = null

    /**
     * Shared with the hosting activity, so hide-permission and navigation calls reach state that
     * outlives this fragment's view.
     */
    val homeViewModel: ChatSharedViewModel by activityViewModels()

    /**
     * Scoped to this fragment; supplies the flows and events that Q binds to views.
     */
    val feedViewModel: FeedViewModel by viewModels()

    val permissionLaunchers: PermissionLaunchers = run {
        // Only a grant hides the prompt; a refusal leaves it visible.
        val permissionCallback: (Boolean) -> Unit = { granted ->
            if (granted) {
                hideEmbeddedPermissions()
            }
        }
        // Re-reads whether notifications are allowed and hides the prompt only if they are, since
        // nothing is passed in.
        val settingsCallback: () -> Unit = {
            if (z_2(U()).notificationsAllowed()) {
                hideEmbeddedPermissions()
            }
        }
        // The request's result goes to HomeFragmentCallback kind 0, which also counts a refusal;
        // PermissionLaunchers gets the callbacks above.
        val permissionLauncher = T(a_2(3)) { granted -> HomeFragmentCallback(this, 0).invoke(granted) }
        // The settings launcher's own result is discarded; settingsCallback decides from the
        // current notification state.
        val settingsLauncher = T(a_2(4)) { settingsCallback() }
        PermissionLaunchers(permissionLauncher, settingsLauncher, permissionCallback, settingsCallback)
    }

    /**
     * Inflates the layout without attaching it to the group and looks up each required view in
     * turn to build the binding. The first missing view aborts the lookups and throws with that
     * view's resource name. Some lookups only check presence, so those views are required even
     * though they aren't stored.
     */
    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_home, group, false)
        // Id of the lookup in progress, reported when a required view is missing
        var missingId = 2131361963
        // Each lookup sets missingId first, so an early return@findViews leaves the id of the view
        // that failed.
        run findViews@{
            // Only checked for presence; the app bar isn't kept in the binding.
            if (b_2.f(2131361963, view) as AppBarLayout? == null) return@findViews
            missingId = 2131362144
            val constraintLayout1 = b_2.f(2131362144, view) as ConstraintLayout? ?: return@findViews
            missingId = 2131362147
            val constraintLayout2 = b_2.f(2131362147, view) as ConstraintLayout? ?: return@findViews
            missingId = 2131362150
            val constraintLayout3 = b_2.f(2131362150, view) as ConstraintLayout? ?: return@findViews
            missingId = 2131362159
            val constraintLayout4 = b_2.f(2131362159, view) as ConstraintLayout? ?: return@findViews
            missingId = 2131362162
            val constraintLayout5 = b_2.f(2131362162, view) as ConstraintLayout? ?: return@findViews
            // The root is cast, not looked up, so a root that isn't a CoordinatorLayout throws
            // ClassCastException instead of the missing-view error.
            val root = view as CoordinatorLayout
            missingId = 2131362480
            val imageView1 = b_2.f(2131362480, view) as ImageView? ?: return@findViews
            missingId = 2131362698
            if (b_2.f(2131362698, view) as NestedScrollView? == null) return@findViews
            missingId = 2131362724
            val imageView2 = b_2.f(2131362724, view) as ImageView? ?: return@findViews
            missingId = 2131362751
            val permissionEmbedded1 = b_2.f(2131362751, view) as PermissionEmbedded? ?: return@findViews
            missingId = 2131362752
            val permissionEmbedded2 = b_2.f(2131362752, view) as PermissionEmbedded? ?: return@findViews
            missingId = 2131362842
            val recyclerView1 = b_2.f(2131362842, view) as RecyclerView? ?: return@findViews
            missingId = 2131362843
            val recyclerView2 = b_2.f(2131362843, view) as RecyclerView? ?: return@findViews
            missingId = 2131362938
            val swipeRefresh = b_2.f(2131362938, view) as SwipeRefreshLayout? ?: return@findViews
            missingId = 2131362984
            val tabLayout = b_2.f(2131362984, view) as TabLayout? ?: return@findViews
            missingId = 2131363060
            val toolbar = b_2.f(2131363060, view) as SectionMaterialToolbar? ?: return@findViews
            missingId = 2131363115
            val textView1 = b_2.f(2131363115, view) as MaterialTextView? ?: return@findViews
            missingId = 2131363116
            if (b_2.f(2131363116, view) as MaterialTextView? == null) return@findViews
            missingId = 2131363117
            val textView2 = b_2.f(2131363117, view) as MaterialTextView? ?: return@findViews
            missingId = 2131363118
            val textView3 = b_2.f(2131363118, view) as MaterialTextView? ?: return@findViews
            missingId = 2131363119
            if (b_2.f(2131363119, view) as MaterialTextView? == null) return@findViews
            missingId = 2131363120
            val textView4 = b_2.f(2131363120, view) as MaterialTextView? ?: return@findViews
            missingId = 2131363121
            if (b_2.f(2131363121, view) as MaterialTextView? == null) return@findViews
            missingId = 2131363122
            val textView5 = b_2.f(2131363122, view) as MaterialTextView? ?: return@findViews
            missingId = 2131363123
            val textView6 = b_2.f(2131363123, view) as MaterialTextView? ?: return@findViews
            missingId = 2131363138
            if (b_2.f(2131363138, view) as TextView? == null) return@findViews
            missingId = 2131363140
            if (b_2.f(2131363140, view) as TextView? == null) return@findViews
            missingId = 2131363293
            // These two are kept as plain View, with no cast to a subtype.
            val extraView1 = b_2.f(2131363293, view) ?: return@findViews
            missingId = 2131363295
            val extraView2 = b_2.f(2131363295, view) ?: return@findViews
            // Argument order must match HomeBinding's constructor; several same-typed views sit
            // side by side, so a swap would still compile.
            binding = HomeBinding(
                root, constraintLayout1, constraintLayout2, constraintLayout3,
                constraintLayout4, constraintLayout5, imageView1, imageView2,
                permissionEmbedded1, permissionEmbedded2, recyclerView1, recyclerView2,
                swipeRefresh, tabLayout, toolbar, textView1, textView2,
                textView3, textView4, textView5, textView6, extraView1,
                extraView2
            )
            // Returns from F itself, so only a failed lookup reaches the code after the block.
            return root
        }
        // Example: if the view with id 2131362938 is absent, missingId still holds 2131362938 and
        // its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Registers the launchers and forwards feed events to the shared model; when a binding exists,
     * it also connects view state to the feed flows and listeners.
     */
    override fun Q(view: View) {
        permissionLaunchers.registerLaunchers()
        // Runs even without a binding, since forwarding events needs no views.
        feedViewModel.homeEvents.collectIn(t()) { event ->
            homeViewModel.onHomeEvent(event)
        }
        binding?.let {
            // The toolbar and the first image are handed to HomeToolbarCoroutine and
            // HomeListCoroutine, each given this fragment as well.
            feedViewModel.selectedSchool.collectWithLifecycle(t(), HomeToolbarCoroutine(it, this, null) as suspend (Any?) -> Unit)
            feedViewModel.eventList.collectWithLifecycle(t(), HomeListCoroutine(it.firstImage, this, null) as suspend (Any?) -> Unit)
            // Any new district value stops the refresh spinner, whatever the value is.
            feedViewModel.selectedSchoolDistrict.collectWithLifecycle(t()) { _ ->
                it.swipeRefresh.isRefreshing = false
            }
            // Read once when Q runs; later changes arrive through the launcher callbacks.
            val areNotificationsEnabled = z_2(U()).notificationsAllowed()
            t().lifecycleScope.launch {
                // Hides the prompt straight away when notifications are already allowed.
                if (areNotificationsEnabled) {
                    hideEmbeddedPermissions()
                }
            }

            // Only true shows the prompt; false and null both hide it.
            feedViewModel.showNotificationNotAllowed.e(t()) { show ->
                it.embeddedPermission.visibility = if (show == true) View.VISIBLE else View.GONE
            }

            // Only true hides cancelAlert; false or null leaves its visibility unchanged.
            feedViewModel.dismissEmbeddedPermission.e(t()) { dismiss ->
                if (dismiss == true) {
                    it.cancelAlert.visibility = View.GONE
                }
            }

            // A pull asks the feed model to refresh; the spinner is stopped by the
            // selectedSchoolDistrict collector above.
            it.swipeRefresh.setOnRefreshListener { feedViewModel.onRefresh() }
            // Navigation clicks are handled by the activity-scoped model.
            it.toolBar.setNavigationOnClickListener { homeViewModel.onNavigationClicked() }
            // A null post list hides the slider; any non-null list, even an empty one, shows it.
            binding?.slider?.let { sw ->
                feedViewModel.postList.collectWithLifecycle(t()) { posts ->
                    sw.visibility = if (posts == null) View.GONE else View.VISIBLE
                }
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed; collectors that captured the
        // binding through let still hold their own reference.
        binding = null
    }

    /**
     * Tells the shared model first, then hides both the prompt and cancelAlert; with no binding,
     * only the model is told.
     */
    fun hideEmbeddedPermissions() {
        homeViewModel.hideEmbeddedPermissions()
        binding?.embeddedPermission?.visibility = View.GONE
        binding?.cancelAlert?.visibility = View.GONE
    }

}
