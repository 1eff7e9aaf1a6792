/*
 * Reads a message's moderation report status and draws the my-subscriptions page. The page
 * collects SchoolListViewModel's state and draws a default-school line when there is one, a
 * checkbox row per school and a save button. It sends every user action back through sendEvent and
 * never changes the selection itself. A close request in the state makes it navigate back and then
 * mark the request consumed.
 */
package app.chat.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.preferences.SaveSubscriptions
import app.preferences.SchoolListViewModel
import app.preferences.SelectedItem
import com.branelor.app.R
import de.palm.composestateevents.EventEffect

/** Composables of the settings pages that the settings renderer calls by this name. */
object ChatUiUtils {
    /** A message's moderation report (its extra data's "report"), or null when it has none. */
    data class MessageReport(val status: Int?)

    /**
     * Gives null when "report" is missing or is not a map, and a null status when "status" is
     * missing or is not a number. A status of 1.0, as JSON numbers may arrive, gives
     * MessageReport(1), and 2.7 is truncated to 2.
     */
    fun parseMessageReport(message: io.getstream.chat.android.models.Message): MessageReport? =
        (message.extraData["report"] as? Map<*, *>)?.let { MessageReport((it["status"] as? Number)?.toInt()) }

    /**
     * My subscriptions: the default organization, one row per school with its subscription checked, and the button
     * that saves them; the page closes once they are saved.
     */
    @JvmStatic
    @Composable
    fun PollRoute(navigateBack: () -> Unit, modifier: Modifier = Modifier, viewModel: SchoolListViewModel) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // EventEffect runs navigateBack when the event is triggered and then calls the consumed
        // callback, so the same event does not close the page again when the state is collected
        // anew.
        EventEffect(state.closeSubscriptions, { viewModel.onCloseSubscriptionsConsumed() }) { navigateBack() }
        Scaffold(
            contentWindowInsets = WindowInsets.safeDrawing,
            modifier = modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.my_subscriptions)) },
                    navigationIcon = {
                        IconButton(onClick = navigateBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            },
        ) { padding ->
            LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxSize()) {
                // The default line appears only when the default school's id matches a loaded
                // school; before the schools arrive, nothing is shown here.
                state.schools.find { it.id == state.currentDefaultSchool.id }?.let { school ->
                    item { Text(stringResource(R.string.my_subscriptions_default, school.name), Modifier.padding(vertical = 8.dp)) }
                }
                items(state.schools) { school ->
                    val checked = state.selectedItems.any { it.id == school.id }
                    // The event carries the new checked value and the current selection, so the
                    // view model builds the new list; for an unchecked school 5 it sends
                    // SelectedItem(school 5, true, selection).
                    val toggle = { viewModel.sendEvent(SelectedItem(school, !checked, state.selectedItems)) }
                    Row(Modifier.fillMaxWidth().clickable(onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
                        Text(school.name, Modifier.weight(1f))
                        // The checkbox ignores the value it is given and runs the same toggle as
                        // the row, so a tap on either one sends the same event.
                        Checkbox(checked = checked, onCheckedChange = { toggle() })
                    }
                }
                item {
                    Button(
                        // The view model saves the selected schools of its state.
                        onClick = { viewModel.sendEvent(SaveSubscriptions(emptyList())) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    ) { Text(stringResource(R.string.default_organization_save)) }
                }
            }
        }
    }
}
