/*
 * Passes each refresh event to a BindingCollector built from the binding and the value 25.
 */
package app.dining.collectors

import collectors.BindingCollector
import com.branelor.media.dining.ui.DiningFragment
import databinding.AssignmentFragmentBinding

suspend fun DiningFragment.observeRefresh(binding: AssignmentFragmentBinding) =
    viewModel.refreshEvents.collect(BindingCollector(binding, 25))
