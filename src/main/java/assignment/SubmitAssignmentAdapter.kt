/*
 * Shows the view model's attached files as rows of file names. Each row holder gets this adapter
 * and a freshly inflated item binding, and binding writes the item's name into the binding's root
 * text.
 */
package assignment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.branelor.attachments.ui.models.AttachmentUI
import databinding.AssignmentItemBinding

/** The files attached to the response ([SubmitAssignmentViewModel.listState]), a row each with its name. */
class SubmitAssignmentAdapter(val viewModel: SubmitAssignmentViewModel) : ListAdapter<Any, AssignmentItemViewHolder>(ItemDiffCallback(0)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AssignmentItemViewHolder(this, AssignmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AssignmentItemViewHolder, position: Int) {
        // Items are typed Any, so each one must be an AttachmentUI or this cast throws.
        holder.binding.root.text = (getItem(position) as AttachmentUI).fileName
    }
}
