package pinoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Duration
import pinning.PinMessageState

/** The durations a message may be pinned for, one row each (in days; none for no expiry); a tap picks one. */
@Composable
fun PinOptions(state: PinMessageState, onOptionSelected: (Duration?) -> Unit) {
    Column {
        state.options.forEach { option ->
            Text(
                text = option?.let { "${it.toDays()} d" } ?: "-",
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option) }.padding(vertical = 8.dp),
            )
        }
    }
}
