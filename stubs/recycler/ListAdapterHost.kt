// Stand-in for RecyclerView.Adapter under a made-up name: its observer (the adapter's data observable) hands each
// change on to the adapter's notifyItem* members.
package recycler

import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapterHost : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val observer = Observer()

    inner class Observer {
        fun onRangeInserted(position: Int, itemCount: Int) = notifyItemRangeInserted(position, itemCount)

        fun onRangeRemoved(position: Int, itemCount: Int) = notifyItemRangeRemoved(position, itemCount)

        fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)

        fun onRangeChanged(position: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(position, itemCount, payload)
    }
}
