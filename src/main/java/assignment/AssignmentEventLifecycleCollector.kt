/*
 * Collects the view model's events into the kind 1 handler, which treats each one as a message id.
 */
package assignment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.submit.assignment.ViewAssignmentFragment

/**
 * Suspends until destroyed; collection stops below STARTED and restarts on return.
 */
suspend fun assignmentEventLifecycleCollector(fragment: ViewAssignmentFragment) = fragment
    .repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) {
        fragment.viewModel
            .events
            .collect(
                AssignmentFragmentHandler(
                    fragment, 1
                )
            )
    }
