package app.calendar2

import android.view.View
import app.scores.ui.AthleticScoreAdapter
import app.scores.ui.AthleticScoreViewHolder
import scores.AthleticScore

/** A tap on an athletics score's row: it shows or hides the row's buttons ([AthleticScore.isExpanded]) and binds the row again. */
class ScoreItemClickListener(
    val adapter: AthleticScoreAdapter,
    val score: AthleticScore,
    val holder: AthleticScoreViewHolder,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        score.isExpanded = !score.isExpanded
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
