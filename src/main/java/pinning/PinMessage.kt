package pinning

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.branelor.app.R
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/**
 * The pin overlay's state: whether the message is pinned, whether a duration is being picked (its date and time),
 * and the durations offered (null: no expiry).
 */
data class PinMessageState(
    val isPinned: Boolean = false,
    val isSelectingDuration: Boolean = false,
    val options: List<Duration?> = listOf(null, Duration.ofDays(1), Duration.ofDays(7)),
    val duration: Duration? = null,
    val date: LocalDate? = null,
    val time: LocalTime? = null,
)

/** What the pin overlay reports. */
sealed interface PinMessageEvent {
    data class DurationSelected(val duration: Duration) : PinMessageEvent
    data class DateSelected(val date: LocalDate) : PinMessageEvent
    data class TimeSelected(val time: LocalTime) : PinMessageEvent
    data class OptionSelected(val option: Duration?) : PinMessageEvent
    data object CancelDuration : PinMessageEvent
    data object ConfirmDuration : PinMessageEvent
    data object Pin : PinMessageEvent
}

/** The overlay's main button: unpin a pinned message, else pin it. */
@Composable
fun PinOverlayActionLabel(state: PinMessageState) {
    Text(stringResource(if (state.isPinned) R.string.thread_action_unpin else R.string.thread_action_pin))
}

@Composable
fun PinOverlayCancelLabel() {
    Text(stringResource(R.string.cancel))
}

@Composable
fun PinOverlayConfirmLabel() {
    Text(stringResource(R.string.confirm))
}
