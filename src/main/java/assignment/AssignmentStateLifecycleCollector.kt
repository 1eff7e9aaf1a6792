/*
 * Collects the view model's state into the kind 0 handler, which reports download progress and
 * leaves on failure.
 */
package assignment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.submit.assignment.ViewAssignmentFragment

/**
 * Collection stops below STARTED and restarts when the fragment starts again.
 */
suspend fun assignmentStateLifecycleCollector(fragment: ViewAssignmentFragment) = fragment
    .repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) {
        fragment.viewModel
            .state
            .collect(
                AssignmentFragmentHandler(
                    fragment, 0
                )
            )
    }
