// Stand-in for RecyclerView's ListUpdateCallback under a made-up name with made-up member names; it is also the real
// callback, each real member handing on to its made-up one.
package recycler

import androidx.recyclerview.widget.ListUpdateCallback

interface UpdateCallback : ListUpdateCallback {
    fun notifyRangeInserted(position: Int, itemCount: Int)

    fun notifyRangeRemoved(position: Int, itemCount: Int)

    fun notifyRangeMoved(fromPosition: Int, toPosition: Int)

    fun notifyRangeChanged(position: Int, itemCount: Int, payload: Any?)

    override fun onInserted(position: Int, count: Int) = notifyRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = notifyRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = notifyRangeMoved(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) = notifyRangeChanged(position, count, payload)
}
