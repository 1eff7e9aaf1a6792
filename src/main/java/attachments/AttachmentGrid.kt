package attachments

import java.time.LocalTime
import java.time.format.DateTimeParseException

object AttachmentGrid {
    /** The time of day in [text] ("HH:mm" or "HH:mm:ss"), or null when it is not one. */
    @JvmStatic
    fun parseTime(text: String): LocalTime? = try {
        LocalTime.parse(text)
    } catch (e: DateTimeParseException) {
        null
    }
}
