/*
 * Shows thread members in a RecyclerView, each row a padded TextView with the member's name, with
 * ListAdapter diffing each new list against the previous one. The t method simply forwards to
 * submitList.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Member

/** The thread members page's list: one row each, the member's name. */
class ChatUtilsAdapter : ListAdapter<Member, ChatUtilsAdapter.Holder>(Diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** submitList, under the name the thread info page calls. */
    fun t(list: List<Member>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val member = getItem(position)
        // A member whose name is empty shows its user id instead.
        holder.text.text = member.user.name.ifEmpty { member.user.id }
    }

    private object Diff : DiffUtil.ItemCallback<Member>() {
        /**
         * Rows match by user id, so a changed member with the same id is rebound in place rather
         * than replaced.
         */
        override fun areItemsTheSame(oldItem: Member, newItem: Member) = oldItem.user.id == newItem.user.id

        override fun areContentsTheSame(oldItem: Member, newItem: Member) = oldItem == newItem
    }
}
