package com.branelor.media.events.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.calendar2.CalendarViewModel
import app.calendar2.EventsAdapter
import app.onboarding.ViewBindingLambda
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import eventbindings.EventsBinding

/**
 * The events page: the calendar, the filter chip and the school's events from the selected day on. Its view is the
 * events binding ([ViewBindingLambda] kind 3), which wires the views to [viewModel] (the activity component's).
 */
class EventsFragment : Fragment() {
    var binding: EventsBinding? = null
    var adapter: EventsAdapter? = null

    val viewModel: CalendarViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    fun viewModel(): CalendarViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (ViewBindingLambda(this, 3).invoke(inflater, container, false) as EventsBinding).root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }
}
