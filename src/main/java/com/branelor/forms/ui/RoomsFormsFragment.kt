/*
 * Shows the forms screen: a toolbar, a TabLayout tied to a ViewPager2 of pending and completed
 * tabs, and a progress indicator. The fragment-scoped AssignmentViewModel emits navigation effects
 * that close the screen or show snackbars. The activity-scoped ChatSharedViewModel supplies the
 * chat state passed to attachToChat. While the view is started, three coroutines run side by side:
 * one attaches to the chat, one drives the progress indicator from the load status, and one
 * submits all forms to the adapter. The adapter is never attached to a RecyclerView here; its
 * contents are read only to decide whether the progress indicator is shown.
 */
package com.branelor.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import assignments.AssignmentAdapter
import assignments.AssignmentViewModel
import assignments.LoadFormsEffect
import assignments.LoadFormsState
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.forms.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import layouts.AttributionBinding
import app.shared.observeWhileStarted
import app.chat.ChatSharedViewModel
import shared.toggleVisible

@AndroidEntryPoint
class RoomsFormsFragment : Hilt_RoomsFormsFragment() {

    private val viewModel by viewModels<AssignmentViewModel>()
    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance and the same chat detail state.
     */
    private val sharedViewModel by activityViewModels<ChatSharedViewModel>()
    private var binding: AttributionBinding? = null
    /**
     * Replaced in onViewCreated, so after each view creation it is a new, empty adapter.
     */
    private var adapter: AssignmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AssignmentAdapter(viewModel = viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager attaches the returned view.
        val view = layoutInflater.inflate(2131558660, container, false)
        // Looks up the required child views; a missing one is reported by its resource name
        var id = 2131362148
        val firstLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362148)
        if (firstLayout != null) {
            id = 2131362152
            val secondLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362152)
            if (secondLayout != null) {
                id = 2131363055
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363055)
                if (tabLayout != null) {
                    id = 2131363060
                    val toolbar = ViewBindings.findChildViewById<SectionMaterialToolbar>(view, 2131363060)
                    if (toolbar != null) {
                        id = 2131363151
                        // This text view must exist, but it is not stored in the binding.
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131363151) != null) {
                            id = 2131363308
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363308)
                            if (viewPager != null) {
                                id = 2131363320
                                val progress = ViewBindings.findChildViewById<WaitListProgress>(view, 2131363320)
                                if (progress != null) {
                                    val root = view as ConstraintLayout
                                    binding = AttributionBinding(root, firstLayout, secondLayout, tabLayout, toolbar,
                                        viewPager, progress)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val announcement = getString(R.string.forms_screen_announcement)
        // Screen readers speak the announcement once each time the view is created.
        binding.root.announceForAccessibility(announcement)
        adapter = AssignmentAdapter(viewModel = viewModel)
        // Seeds the search query with the ward's name, or with an empty string when wardInfo or
        // its name is null.
        viewModel.searchQuery.value = viewModel.wardInfo?.name.orEmpty()
        // Cancels the job held by the view model's state, if there is one; a null handle is
        // skipped.
        viewModel.state.cancelHandle?.cancel()
        // Effects are handled only while the view lifecycle is at least started.
        viewModel.navigation.observeWhileStarted(viewLifecycleOwner) { effect ->
            when (effect) {
                // A viewed assignment closes this screen.
                LoadFormsEffect.AssignmentViewed -> findNavController().navigateUp()
                LoadFormsEffect.Offline -> {
                    // Anchoring the snackbar to the progress indicator keeps the message from
                    // covering it.
                    Snackbar.make(
                        binding.root, getString(R.string.chat_no_connection_state_title),
                        Snackbar.LENGTH_SHORT
                    )
                        .setAnchorView(binding.progressIndicator)
                        .show()
                }

                LoadFormsEffect.ProcessError -> {
                    Snackbar.make(
                        binding.root, getString(R.string.connection_error),
                        Snackbar.LENGTH_SHORT
                    )
                        .setAnchorView(binding.progressIndicator)
                        .show()
                }
            }
        }
        // The pager shows the two tabs: the pending forms, then the completed ones.
        binding.viewPager.adapter = RoomsFormsPagerAdapter(this)
        // Position 0 gets the pending label and every other position gets the completed label;
        // attach keeps the tabs and pages in sync.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.forms_tab_pending else R.string.forms_tab_completed)
        }.attach()
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Stopping the view cancels all three child coroutines, and starting it again
            // relaunches them, so attachToChat runs again on every start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reads the chat detail state once per start rather than observing it.
                launch { viewModel.attachToChat(sharedViewModel.chatDetailState.value) }
                launch {
                    viewModel.dataLoadStatus.collectLatest { loadState ->
                        if (adapter?.isNotEmpty() == true) {
                            binding.progressIndicator.toggleVisible()
                        } else {
                            binding.progressIndicator.toggleVisible(loadState is LoadFormsState.Load.LoadingFromBackEnd)
                        }
                    }
                }
                launch {
                    // A newer forms state cancels an unfinished submit of the previous one.
                    viewModel.allForms.collectLatest { state ->
                        adapter?.submit(state.forms)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references after the view is gone.
        binding = null
    }
}
