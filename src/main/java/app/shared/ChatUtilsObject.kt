package app.shared

import android.app.NotificationManager
import android.content.res.Resources
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Helpers that callers reach through the object. */
object ChatUtils {
    /**
     * Collects [flow] with [block] while [owner] is started ([observeWhileStarted]); [defaults] is the decompiled
     * call's mask of the arguments left at their defaults (the state).
     */
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit, defaults: Int) =
        flow.observeWhileStarted(owner, observer = block)

    /** Collects [flow] with [block] while [owner] is started; [defaults] is the decompiled call's mask of defaulted arguments. */
    fun <T> launchCollect(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit, defaults: Int) =
        flow.observeWhileStarted(owner, observer = block)

    // Moved here from ChatUtils.kt (out), where it was top-level; the athletics rows name it DisplayUtils (common).
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        // The result is truncated, not rounded. Example: a density of 2.75 turns 10 dp into 27 px. The
        // system display metrics are used, not those of a particular Context.
        return (dp * density).toInt()
    }

    /** Whether notifications reach the user: allowed for the app, and no channel of it blocked. */
    fun areChannelsEnabled(manager: NotificationManagerCompat): Boolean =
        manager.areNotificationsEnabled() && manager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }

    /** The date of a "yyyy-MM-dd'T'HH:mm:ss" UTC string; null when it doesn't parse. */
    fun parseUtcDate(dateString: String?): Date? = try {
        dateString?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(it)
        }
    } catch (e: ParseException) {
        null
    }

    /** The calendar of a "yyyy-MM-dd" date (now when it doesn't parse). */
    fun toCalendar(date: String): Calendar = Calendar.getInstance().apply {
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.let { time = it }
        } catch (e: ParseException) {
        }
    }

    /** The file name at the end of [url] (before its query), e.g. "report.pdf" of ".../files/report.pdf?sig=x". */
    fun fileNameFromUrl(url: String): String = url.substringAfterLast("/").substringBefore("?")

    /** Asks the user where to save the file [fileName] of [mimeType] (the system's create-document page), through [launcher]. */
    fun launchFileDownload(launcher: ActivityResultLauncher<Any>, fileName: String, mimeType: String) {
        launcher.launch(
            Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType).putExtra(Intent.EXTRA_TITLE, fileName)
        )
    }
}

