/*
 * Wraps an item binding's root as a row, keeping the binding and adapter at hand.
 */
package assignment

import androidx.recyclerview.widget.RecyclerView
import databinding.AssignmentItemBinding

class AssignmentItemViewHolder(
    val adapter: SubmitAssignmentAdapter,
    val binding: AssignmentItemBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
}
