package pinduration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import pinning.PinMessageState

/**
 * Picks how long a message stays pinned: one of the offered durations, or the day (a day later each tap) and the
 * time (an hour later each tap) that the pin ends.
 */
@Composable
fun PinDurationPicker(
    state: PinMessageState,
    onDurationSelected: (Duration) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) {
    Column {
        state.options.filterNotNull().forEach { duration ->
            Text(
                text = "${duration.toDays()} d",
                modifier = Modifier.fillMaxWidth().clickable { onDurationSelected(duration) }.padding(vertical = 8.dp),
            )
        }
        val date = state.date ?: LocalDate.now()
        Text(date.toString(), Modifier.fillMaxWidth().clickable { onDateSelected(date.plusDays(1)) }.padding(vertical = 8.dp))
        val time = state.time ?: LocalTime.now().withSecond(0).withNano(0)
        Text(time.toString(), Modifier.fillMaxWidth().clickable { onTimeSelected(time.plusHours(1)) }.padding(vertical = 8.dp))
    }
}
