package links

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

object LinkHandler {
    /** [time] written with [pattern], e.g. "HH:mm:ss". */
    @JvmStatic
    fun format(time: TemporalAccessor, pattern: String): String = DateTimeFormatter.ofPattern(pattern).format(time)

    /** The link to be reached by email instead: [onClick] gets its text. */
    @Composable
    operator fun invoke(modifier: Modifier, onClick: (String) -> Unit) {
        val link = stringResource(R.string.verify_phone_email_link)
        Text(link, modifier.clickable { onClick(link) }, color = MaterialTheme.colorScheme.primary)
    }
}
