package app.scores.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import scores.AthleticScore

/**
 * The buttons of an athletics score's row, by [kind]: 0 shows the game's place on a map, 1 adds the game to the
 * device's calendar, 2 opens its link.
 */
class ScoreButtonClickListener(val holder: AthleticScoreViewHolder, val score: AthleticScore, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = when (kind) {
            0 -> Intent(Intent.ACTION_VIEW, Uri.parse("geo:${score.latitude},${score.longitude}"))
            1 -> Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, score.title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, score.calendarEvent?.toInstant()?.toEpochMilli())
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(score.hyperlink))
        }
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this request; the tap does nothing.
        }
    }
}
