/*
 * Collects values from the fragment's flows, with kind deciding how each value is read: kind 0
 * treats it as download state and shows a message, and any other kind treats it as a message id
 * string. For an id it builds a one-time request for AssignmentMessageThreadWorker, enqueues it on
 * the fragment's lazily created WorkManager, and watches that request's WorkInfo through
 * collectMessageWorkState while the fragment's view lifecycle is active.
 */
package assignment

import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.branelor.submit.R
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import kotlinx.coroutines.flow.FlowCollector
import ui.Messages

class AssignmentFragmentHandler(
    val fragment: ViewAssignmentFragment,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        when (kind) {
            // Download results: show a message, and leave the screen on failure
            0 -> {
                // Any other value type makes this cast throw, and subtypes other than the two
                // handled here show nothing.
                when (event as QuickContactsLambda) {
                    is ConstantsHolder -> Messages.showMessage(fragment._binding!!.root, R.string.downloading, false, 126)
                    is LoadFailed -> {
                        // _binding must be non-null, so the view has to exist when a failure
                        // arrives.
                        Messages.showMessage(fragment._binding!!.root, R.string.error_downloading, false, 126)

                        // The error message is shown before leaving the screen.
                        fragment.findNavController().navigateUp()
                    }
                }
            }
            // A message id: run the message thread worker for it and observe its state
            else -> {
                // The id travels to the worker under the key message_id.
                val workRequest = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>()
                    .setInputData(
                        workDataOf(
                            "message_id" to event as String
                        )
                    )
                    .build()

                fragment.workManagerLazy.value
                    .enqueue(workRequest)

                // Observing by this request's id ties the callback to this run only; each id adds
                // one more observer.
                fragment.workManagerLazy.value
                    .getWorkInfoByIdLiveData(
                        workRequest.id
                    ).observe(
                        fragment.viewLifecycleOwner,
                        fragment::collectMessageWorkState
                    )
            }
        }
    }
}
