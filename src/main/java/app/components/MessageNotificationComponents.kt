/*
 * Draws the default organization page as a top bar and a body. The body keeps no state of its own:
 * it draws the given ListHolder and reports every tap as a PreferencesAction through onEvent. The
 * caller's handler therefore decides the new selection and performs the save and the reload.
 */
package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.forms.remote.EventMapper
import app.model.ListEntry
import app.preferences.ChannelSwitchRow
import app.preferences.ClickedItem
import app.preferences.ListHolder
import app.preferences.PreferencesAction
import app.preferences.ReloadSchools
import app.preferences.SaveDefaultOrg
import com.branelor.app.R

/** The default organization page's top bar: its title and the way back. */
@Composable
fun MessageNotificationTopBar(navigateBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.default_organization)) },
        navigationIcon = {
            IconButton(onClick = navigateBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/**
 * The default organization page: one row per school, the chosen one marked, and the button that saves the choice;
 * while there are no schools (they could not be loaded), a way to load them again.
 */
@Composable
fun MessageNotificationBody(state: ListHolder, onEvent: (PreferencesAction) -> Unit, padding: PaddingValues) {
    LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxSize()) {
        // Only the retry row depends on the list being empty; the save button is still drawn below
        // it and stays disabled while no item is chosen.
        if (state.schools.isEmpty()) {
            item { TextButton(onClick = { onEvent(ReloadSchools) }) { Text(stringResource(R.string.schools_retry)) } }
        }
        // A row is checked when any chosen item has the school's id. The switch's new value is
        // ignored: every change sends ClickedItem with the school mapped by
        // EventMapper.toSchoolItem and the current choices, and the handler works out the result.
        items(state.schools) { school ->
            ChannelSwitchRow(
                title = ListEntry(school.name),
                channels = emptyList(),
                checked = state.items.any { it.id == school.id },
                textColorLuminance = MaterialTheme.colors.surface,
                onCheckedChange = { onEvent(ClickedItem(EventMapper.toSchoolItem(school.name, school.id), state.items)) },
            )
        }
        item {
            // The save sends state.items as they are, so it saves exactly the chosen list; with
            // none chosen the button stays disabled.
            Button(
                onClick = { onEvent(SaveDefaultOrg(state.items)) },
                enabled = state.items.isNotEmpty(),
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            ) { Text(stringResource(R.string.default_organization_save)) }
        }
    }
}
