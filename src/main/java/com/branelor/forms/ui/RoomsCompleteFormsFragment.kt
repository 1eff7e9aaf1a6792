/*
 * Shows the completed forms as a searchable, pull-to-refresh list. The adapter is built once in
 * onCreate from the fragment-scoped AssignmentViewModel and is reattached to each new
 * RecyclerView. onCreateView inflates the layout and builds the binding, which onDestroyView
 * clears. onViewCreated wires search text to the adapter's filter, makes a swipe force a reload,
 * and submits each emission of viewModel.completed, showing the empty label whenever the adapter
 * has no items.
 */
package com.branelor.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import assignments.AssignmentAdapter
import assignments.AssignmentViewModel
import assignments.LoadFormsState
import bindings.FormsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shared.changes
import shared.toggleVisible

@AndroidEntryPoint
class RoomsCompleteFormsFragment : Hilt_RoomsCompleteFormsFragment() {

    private val viewModel by viewModels<AssignmentViewModel>()
    /**
     * Created in onCreate, so it outlives view recreation and keeps its data across it.
     */
    private lateinit var adapter: AssignmentAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated returns early without
     * it.
     */
    private var binding: FormsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AssignmentAdapter(viewModel = viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        val view = layoutInflater.inflate(2131558645, container, false)
        // Looks up the required child views; a missing one is reported by its resource name
        var id = 2131362844
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362844)
        if (recyclerView != null) {
            // The root view is the SwipeRefreshLayout, and it is passed to the binding twice: as
            // its root and as its refresh layout.
            val refreshLayout = view as SwipeRefreshLayout
            id = 2131362975
            val searchView = ViewBindings.findChildViewById<SearchView>(view, 2131362975)
            if (searchView != null) {
                id = 2131363162
                val emptyListTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363162)
                if (emptyListTextView != null) {
                    binding = FormsBinding(refreshLayout, recyclerView, refreshLayout, searchView, emptyListTextView, 0)
                    return refreshLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.recyclerView.adapter = adapter
        // Each text change in the search view is passed to the adapter's filter, narrowing the
        // rows shown.
        binding.searchView.changes(lifecycle) {
            adapter.filter.filter(it)
        }
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            // The spinner is stopped only after loadAssignments returns, so it stays visible for
            // the whole forced reload.
            lifecycleScope.launch {
                viewModel.loadAssignments(LoadFormsState.Load.ForceRefresh(false))
                refreshLayout.isRefreshing = false
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submit when newer paging data arrives; the empty
            // label is updated only after submit returns.
            viewModel.completed.collectLatest { pagingData ->
                adapter.submit(pagingData).also {
                    binding.emptyListTextView.toggleVisible(adapter.isEmpty())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is destroyed.
        binding = null
    }
}
