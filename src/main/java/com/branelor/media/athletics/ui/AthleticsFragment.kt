/*
 * Builds the athletics list in code: a RecyclerView with a vertical LinearLayoutManager and an
 * AthleticScoreAdapter on the view model, fed pages from viewModel.scores while the view is at
 * least STARTED.
 */
package com.branelor.media.athletics.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scores.ui.AthleticScoreAdapter
import app.scores.ui.AthleticScoreViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.launch

/** The athletics page: the list of the default school's games ([AthleticScoreAdapter] on [viewModel]'s pages). */
class AthleticsFragment : Fragment() {
    /**
     * The factory is Hilt's, taken from the activity, and it wraps the fragment's default factory.
     */
    val viewModel: AthleticScoreViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = AthleticScoreAdapter(viewModel)
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        adapter.recyclerView = list
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and starts a
            // fresh collection when it comes back, following the view's lifecycle, not the
            // fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.scores.collect(adapter::submitData) }
        }
        return list
    }
}
