/*
 * Binds AthleticScore items into rows of the athletic_score_layout for a list, handing
 * DIFF_CALLBACK to the superclass for item comparison. k inflates the layout, resolves every child
 * view by id into an AthleticScoreBinding and wraps it in an AthleticScoreViewHolder that shares
 * the adapter's viewModel. i fetches the item for a position and sets the text and visibility of
 * each view from the item's fields (calendarEvent, showDetail, hasCompleteDetail, isExpanded,
 * hyperlink). It then attaches click listeners that capture the holder and that item. Holders are
 * reused, so every bind sets each visibility and listener again rather than relying on what the
 * view showed before.
 */
package app.scores.ui

import R3.Z0_2
import Z3.o0_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.ScoreItemClickListener
import app.ui.callbacks.ScoreDiffCallback
import bindings.AthleticScoreBinding
import com.google.android.material.button.MaterialButton
import app.shared.ChatUtils as DisplayUtils
import et.L_2
import runnables.ScoreTitleRunnable
import scores.AthleticScore
import viewlookup.ViewLookup as ViewFinder
import viewutils.ViewInflater

/**
 * viewModel is not used for binding here; it is handed to every holder that k creates.
 */
class AthleticScoreAdapter(val viewModel: AthleticScoreViewModel) :
    Z0_2<AthleticScore, o0_2>(DIFF_CALLBACK) {

    var recyclerView: RecyclerView? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK = ScoreDiffCallback(10)
    }

    override fun k(parent: ViewGroup, viewType: Int): o0_2 {
        val view = ViewInflater.inflate(parent, R.layout.athletic_score_layout, parent, false)
        // Looks up every child view; the id of the first one missing is reported
        var missingId = 2131362001
        // missingId is updated before each lookup, so when a lookup yields null and return@run
        // leaves the block, it holds the id that failed. The success path returns from k inside
        // the block, so only a failed lookup reaches the throw below. A view that exists but has
        // another type fails the cast with ClassCastException instead.
        run {
            val button = ViewFinder.findChildView(2131362001, view) as MaterialButton? ?: return@run
            missingId = 2131362018
            val button1 = ViewFinder.findChildView(2131362018, view) as MaterialButton? ?: return@run
            missingId = 2131362023
            val button2 = ViewFinder.findChildView(2131362023, view) as MaterialButton? ?: return@run
            // The root is cast rather than looked up, so missingId is not advanced here; a root of
            // another type throws ClassCastException.
            val layout = view as ConstraintLayout
            missingId = 2131362425
            val layout1 = ViewFinder.findChildView(2131362425, view) as LinearLayout? ?: return@run
            missingId = 2131362492
            val view1 = ViewFinder.findChildView(2131362492, view) as ImageView? ?: return@run
            missingId = 2131362546
            val layout2 = ViewFinder.findChildView(2131362546, view) as LinearLayout? ?: return@run
            missingId = 2131363095
            val view2 = ViewFinder.findChildView(2131363095, view) as TextView? ?: return@run
            missingId = 2131363102
            val view3 = ViewFinder.findChildView(2131363102, view) as TextView? ?: return@run
            missingId = 2131363103
            val view4 = ViewFinder.findChildView(2131363103, view) as TextView? ?: return@run
            missingId = 2131363127
            val view5 = ViewFinder.findChildView(2131363127, view) as TextView? ?: return@run
            missingId = 2131363173
            val view6 = ViewFinder.findChildView(2131363173, view) as TextView? ?: return@run
            missingId = 2131363174
            val view7 = ViewFinder.findChildView(2131363174, view) as TextView? ?: return@run
            missingId = 2131363262
            val view8 = ViewFinder.findChildView(2131363262, view) as TextView? ?: return@run
            missingId = 2131363265
            val view9 = ViewFinder.findChildView(2131363265, view) as TextView? ?: return@run
            missingId = 2131363287
            // This view is taken as a plain View with no cast, so any view type is accepted.
            val view10 = ViewFinder.findChildView(2131363287, view) ?: return@run
            // The argument order must match AthleticScoreBinding's constructor, because several
            // slots share the same view type and a swap would still compile.
            val binding = AthleticScoreBinding(
                layout, button, button1, button2, layout1, view1, layout2, view2,
                view3, view4, view5, view6, view7, view8, view9, view10
            )
            return AthleticScoreViewHolder(binding, viewModel)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun i(holder: o0_2, position: Int) {
        // The cast holds for every holder k creates; a holder of another type throws
        // ClassCastException.
        val aVH = holder as AthleticScoreViewHolder
        // When t(position) gives null, nothing is rebound and the holder keeps its previous
        // contents. The score@ label lets the nested apply blocks below reach the item itself, for
        // example when it is passed to ScoreTitleRunnable.
        t(position)?.apply score@{
            val itemView = aVH.a
            val b = aVH.binding

            b.bAddToCalendar.visibility = if (calendarEvent != null) View.VISIBLE else View.GONE
            (b.scoreTitle as TextView).text = title
            b.scoreSubtitle.text = subtitle

            (b.llScoreLines as LinearLayout).apply {
                // Old lines are cleared first because the row is recycled. Binding an item with 3
                // lines to a holder that last showed 2 lines therefore leaves 3 children, not 5.
                removeAllViews()
                if (scoreLines.isNotEmpty()) {
                    visibility = View.VISIBLE
                    for (line in scoreLines) {
                        addView(TextView(context).apply {
                            text = line.label
                            maxLines = 1
                            setTextAppearance(R.style.ScoreTextAppearance)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The top margin is read from the TextView's own layout params,
                                // which a freshly created view does not have yet, so it falls back
                                // to 0. Start and end come from the new params, and the bottom
                                // margin is 8 dp converted to pixels.
                                setMargins(marginStart, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, marginEnd, DisplayUtils.dpToPx(8))
                            }
                            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        })
                    }
                } else visibility = View.GONE
            }

            b.expandArrow.rotation = if (isExpanded) 180f else 0f
            b.tvTitle.apply {
                when {
                    // The combined, centered title needs both showDetail and hasCompleteDetail,
                    // and it is hidden if either thirdScore or firstScore is empty. The format
                    // string receives thirdScore first and firstScore second.
                    showDetail && hasCompleteDetail -> {
                        if (thirdScore.isEmpty() || firstScore.isEmpty()) {
                            visibility = View.GONE
                        } else {
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                            text = context.getString(R.string.score_detail_title, thirdScore, firstScore)
                            // post queues the runnable on the view's message queue, so it runs
                            // after this bind has returned, not during it.
                            post(ScoreTitleRunnable(16, this, this@score))
                            visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        // With showDetail true but hasCompleteDetail false, the title is hidden,
                        // and the four separate score lines below are shown instead.
                        if (!showDetail && compactTitle.isNotEmpty()) {
                            text = compactTitle
                            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                            visibility = View.VISIBLE
                        } else visibility = View.GONE

                        if (!showDetail && compactTitle.isNotEmpty()) {
                            text = compactTitle
                            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                            visibility = View.VISIBLE
                        } else visibility = View.GONE
                    }
                }
            }

            // The four lines use the exact opposite of the centered-title condition within
            // showDetail. Detail therefore appears either as one combined title or as separate
            // lines, never both. Their text is set even while they are hidden.
            b.primaryLine.apply {
                text = firstScore
                visibility = if (showDetail && !hasCompleteDetail) View.VISIBLE else View.GONE
            }
            b.secondaryLine.apply {
                text = secondScore
                visibility = if (showDetail && !hasCompleteDetail) View.VISIBLE else View.GONE
            }
            b.tertiaryLine.apply {
                text = thirdScore
                visibility = if (showDetail && !hasCompleteDetail) View.VISIBLE else View.GONE
            }
            (b.quaternaryLine as TextView).apply {
                text = fourthScore
                visibility = if (showDetail && !hasCompleteDetail) View.VISIBLE else View.GONE
            }
            b.linkLine.apply {
                text = hyperlink
                // The link line and button2 use the same test on hyperlink, so they appear and
                // disappear together.
                visibility = if (L_2.a0(hyperlink)) View.VISIBLE else View.GONE
            }

            // The button group follows isExpanded, the same flag that rotates the arrow, which
            // keeps the arrow and the group in step.
            b.groupButtons.visibility = if (isExpanded) View.VISIBLE else View.GONE

            // Listeners are replaced on every bind so they capture the current holder and item.
            // The three buttons differ only in the trailing number passed: 0, 1 or 2.
            b.button.setOnClickListener(ScoreButtonClickListener(aVH, this, 0))
            b.bAddToCalendar.setOnClickListener(ScoreButtonClickListener(aVH, this, 1))
            b.button2.apply {
                setOnClickListener(ScoreButtonClickListener(aVH, this@score, 2))
                visibility = if (L_2.a0(this@score.hyperlink)) View.VISIBLE else View.GONE
            }

            // The whole row's click goes to ScoreItemClickListener, which is given this adapter,
            // the item, the holder and 9.
            itemView.setOnClickListener(ScoreItemClickListener(this@AthleticScoreAdapter, this, aVH, 9))
        }
    }
}
