/*
 * A no-argument function object returning Any, so both kinds fit one callable type.
 */
package assignment

import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.branelor.submit.assignment.ViewAssignmentFragment

// kind 0 supplies the WorkManager instance; any other kind leaves the screen
class AssignmentFragmentAction(
    val fragment: ViewAssignmentFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            WorkManager.getInstance(fragment.requireContext())
        }
        else -> {
            // The view model is updated before navigateUp pops this destination.
            fragment.viewModel.backState()

            fragment.findNavController().navigateUp()
            // Returns Unit, so navigateUp's Boolean result is dropped.
            Unit
        }
    }
}
