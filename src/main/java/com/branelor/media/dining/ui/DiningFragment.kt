/*
 * Shows the dining page from AssignmentFragmentBinding. The list gets diningAdapter, and six
 * collectors from app.dining.collectors keep the date, items, meals, refresh, dining state and
 * submissions in step with the view model, each in its own coroutine while the view is STARTED.
 */
package com.branelor.media.dining.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dining.collectors.observeDate
import app.dining.collectors.observeDiningState
import app.dining.collectors.observeItems
import app.dining.collectors.observeMeals
import app.dining.collectors.observeRefresh
import app.dining.collectors.observeSubmissions
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import databinding.AssignmentFragmentBinding
import kotlinx.coroutines.launch

/** The dining page: the day's menus, the shown menu's meals and the header, each kept up by its collector. */
class DiningFragment : Fragment() {
    val viewModel: DiningViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    /**
     * The adapter is created with the fragment, not the view, so the same adapter is attached
     * again each time the view is rebuilt.
     */
    val diningAdapter = DiningAdapter()

    /** The paging source of the shown day, invalidated when the day changes. */
    val sink get() = viewModel.sink

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AssignmentFragmentBinding.inflate(inflater, container, false)
        binding.rvDiningFragment.adapter = diningAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector gets its own launch, so one that suspends for good does not hold up
            // the others; leaving STARTED cancels them all together.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeDate(binding) }
                launch { observeItems(binding) }
                launch { observeMeals(binding) }
                launch { observeRefresh(binding) }
                launch { observeDiningState(binding) }
                launch { observeSubmissions() }
            }
        }
        return binding.root
    }
}
