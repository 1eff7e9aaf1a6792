/*
 * Shows paged MessageUI items as plain TextViews, one per message. DiffUtil treats rows with the
 * same id as the same item and redraws a row when its item is no longer equal to the old one. A
 * tap is passed to onMessageClick, which does nothing until the owner sets it.
 */
package span

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.models.MessageUI

/** The legacy messages thread's list: one row each, the message's text; a row tapped goes to [onMessageClick]. */
class MessagesThreadAdapter : PagingDataAdapter<MessageUI, MessagesThreadAdapter.Holder>(Diff) {
    var onMessageClick: (MessageUI) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * setPadding takes pixels, so these values are not scaled for screen density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item?.text
        // The listener is set again on every bind, so a recycled row reports the message it shows
        // now. A placeholder with a null item makes the tap do nothing.
        holder.text.setOnClickListener { item?.let(onMessageClick) }
    }

    private object Diff : DiffUtil.ItemCallback<MessageUI>() {
        override fun areItemsTheSame(oldItem: MessageUI, newItem: MessageUI) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MessageUI, newItem: MessageUI) = oldItem == newItem
    }
}
