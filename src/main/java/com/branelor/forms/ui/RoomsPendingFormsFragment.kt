/*
 * Shows the pending forms as a searchable, pull-to-refresh list driven by the fragment-scoped
 * AssignmentViewModel. onCreateView inflates the layout and builds the binding. onViewCreated
 * attaches a new adapter, routes search text to its filter, makes a swipe force a reload, and
 * submits each emission of viewModel.pending, toggling the empty label. The spinner is set both by
 * the swipe handler and by the collector of viewModel.forms, which shows it while the load state
 * is LoadingFromBackEnd. onDestroyView clears the binding.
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
import collectors.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shared.changes
import shared.toggleVisible

@AndroidEntryPoint
class RoomsPendingFormsFragment : Hilt_RoomsPendingFormsFragment() {

    private val viewModel by viewModels<AssignmentViewModel>()
    private var adapter: AssignmentAdapter? = null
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
        // attachToRoot is false; the fragment manager adds the view to the container.
        val view = layoutInflater.inflate(2131558661, container, false)
        // Looks up the required child views; a missing one is reported by its resource name
        var id = 2131362857
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362857)
        if (recyclerView != null) {
            // The root view is the SwipeRefreshLayout, passed as both the binding's root and its
            // refresh layout.
            val refreshLayout = view as SwipeRefreshLayout
            id = 2131362978
            val searchView = ViewBindings.findChildViewById<SearchView>(view, 2131362978)
            if (searchView != null) {
                id = 2131363162
                val emptyListTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363162)
                if (emptyListTextView != null) {
                    binding = FormsBinding(refreshLayout, recyclerView, refreshLayout, searchView, emptyListTextView, 1)
                    return refreshLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // Only the list setup depends on the binding; the forms collector below is registered even
        // when the binding is null.
        if (binding != null) {
            // Each view creation gets a new adapter, replacing the one made in onCreate, and
            // attaches it to the new RecyclerView.
            adapter = AssignmentAdapter(viewModel).also {
                binding.recyclerView.adapter = it
            }
            binding.searchView.changes(lifecycle) {
                adapter?.filter?.filter(it)
            }
            val refreshLayout = binding.refreshLayout
            refreshLayout.setOnRefreshListener {
                // The spinner is stopped only after the forced reload returns.
                lifecycleScope.launch {
                    viewModel.loadAssignments(LoadFormsState.Load.ForceRefresh(false))
                    refreshLayout.isRefreshing = false
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.pending.collectLatest { pagingData ->
                    adapter?.submit(pagingData)?.also {
                        // The empty label shows only when the adapter exists and is empty; a null
                        // adapter hides it.
                        binding.emptyListTextView.toggleVisible(adapter?.isEmpty() == true)
                    }
                }
            }
        }

        viewModel.forms.collectWithLifecycle(viewLifecycleOwner) {
            // Reads the binding field rather than the local copy, so the update is skipped once
            // onDestroyView has cleared it.
            this@RoomsPendingFormsFragment.binding?.refreshLayout?.isRefreshing =
                it.loadState is LoadFormsState.Load.LoadingFromBackEnd
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
