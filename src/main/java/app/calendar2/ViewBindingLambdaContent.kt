/*
 * Holds one composable lambda that draws the upcoming-events heading in the title-medium style,
 * inset 16 dp at the sides and 8 dp above and below.
 */
package app.calendar2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The events list's heading, shown in the events page's compose view. */
object ViewBindingLambdaContent {
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
        Text(stringResource(R.string.events_upcoming), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
    }
}
