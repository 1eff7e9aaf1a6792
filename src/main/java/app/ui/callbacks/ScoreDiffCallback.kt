package app.ui.callbacks

import androidx.recyclerview.widget.DiffUtil
import scores.AthleticScore

/** The diff of the athletics scores' rows: the same game by its id, the same content when all its fields are equal. */
class ScoreDiffCallback(val kind: Int) : DiffUtil.ItemCallback<AthleticScore>() {
    override fun areItemsTheSame(oldItem: AthleticScore, newItem: AthleticScore): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AthleticScore, newItem: AthleticScore): Boolean = oldItem == newItem
}
