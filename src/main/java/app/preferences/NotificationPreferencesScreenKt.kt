/*
 * Renders a list of groups whose rows toggle membership in a selection and report each toggle as
 * an event. NotificationPreferencesScreen collects the view model's state, hands it to
 * NotificationPreferencesContent, and routes every event to viewModel.add. The content shows
 * nothing until groups exist, then shows a Scaffold with a back button above a LazyColumn of
 * GroupRow items. Pressing back only asks the view model to save; the screen leaves when the
 * state's closeGroups event fires.
 */
package app.preferences

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.SelectionIndicator
import de.palm.composestateevents.EventEffect as ShowMessageEffect

/**
 * A group shows checked while it is in the selection.
 */
@Composable
fun GroupRow(
    group: GroupPickerItem,
    selectedGroup: List<GroupPickerItem>,
    backgroundColor: Color,
    onEvent: (GroupEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured by the click handler, which flips it on each tap
    var isSelected = group in selectedGroup
    // One spacing value sets the outer vertical padding, the corner radius of the background and
    // border, the inner padding and the gap between the text and the indicator.
    val spacing = 8.dp
    // The clickable comes after clip, background and border but before the inner padding, so the
    // whole card, inner padding included, takes the tap.
    Row(
        modifier = modifier
            .padding(vertical = spacing)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(backgroundColor, RoundedCornerShape(spacing))
            .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f), RoundedCornerShape(spacing))
            .clickable {
                // Flips the local value and sends the new value along with the current selection,
                // so the view model decides the next selection. For example, a group not in
                // selectedGroup starts false, and a tap sends SelectItem(group, true,
                // selectedGroup). On recomposition isSelected is derived again from selectedGroup.
                isSelected = !isSelected
                onEvent(SelectItem(group, isSelected, selectedGroup))
            }
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(spacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all remaining width, which pushes the indicator to the end of
        // the row.
        Text(
            text = group.name,
            modifier = Modifier.weight(1f).padding(start = spacing),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Gets isSelected, so it shows the flipped value until the next recomposition recomputes
        // it.
        SelectionIndicator(
            shape = MaterialTheme.shapes.medium,
            selectedColor = MaterialTheme.colorScheme.primary,
            unselectedColor = MaterialTheme.colorScheme.surface,
            selected = isSelected,
        )
    }
}

@Composable
fun NotificationPreferencesContent(
    state: GroupsNotificationScreenState,
    isEditable: Boolean,
    navigateBack: () -> Unit,
    onEvent: (GroupEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current
    val view: View = LocalView.current
    // Nothing is shown until the groups have arrived
    if (state.groups.isEmpty()) {
        // Returning before the Scaffold also hides the back button while the list is empty.
        return
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            IconButton(onClick = navigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            // Every row gets the whole selection list, so membership is checked per row with the
            // in operator.
            items(state.groups) { group ->
                GroupRow(group, state.selectedGroup, MaterialTheme.colorScheme.surface, onEvent)
            }
        }
    }
}

@Composable
fun NotificationPreferencesScreen(
    isEditable: Boolean,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NotificationSettingsViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // EventEffect runs navigateBack when closeGroups is triggered and then calls onMessageShown to
    // consume it, so the close happens once.
    ShowMessageEffect(
        state.closeGroups,
        { viewModel.onMessageShown() },
        { navigateBack() },
    )
    // All screen events reach the view model through add; back saves the selection, and the page closes once saved.
    NotificationPreferencesContent(state, isEditable, { viewModel.add(SaveSubscriptions(state.newGroups)) }, viewModel::add, modifier)
}
