/*
 * Lays out the More tab as one lazy list: a settings row, then one row per form from the view
 * model's forms flow, each tap turned into a FormV2UI for onFormClick.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.branelor.app.R
import com.branelor.media.formsv2.details.models.FormV2UI
import more.MoreViewModel
import moremodels.MoreSection

/** The More tab: the way to the settings and the school's forms (a form tapped opens its details), over [listState]. */
@Composable
fun MoreScreen(
    onSettingsClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onSectionClick: (MoreSection) -> Unit,
    onFormClick: (FormV2UI) -> Unit,
    onUrlClick: (String) -> Unit,
    selection: Pair<FormV2UI?, String>,
    viewModel: MoreViewModel,
    listState: LazyListState,
) {
    // Collected as Compose state, so each new forms list recomposes the rows.
    val forms by viewModel.forms.collectAsState()
    LazyColumn(state = listState) {
        item {
            // Clickable comes before padding, so the whole padded row takes the tap.
            Text(
                stringResource(R.string.more_settings),
                Modifier.fillMaxWidth().clickable(onClick = onSettingsClick).padding(16.dp),
            )
        }
        // Rows have no key, so they are tracked by position; a tap copies the form's id, name,
        // description, close date and unique id into a new FormV2UI.
        items(forms) { form ->
            Text(form.name, Modifier.fillMaxWidth().clickable { onFormClick(FormV2UI(form.id, form.name, form.description, closeDate = form.closeDate, uniqueId = form.uniqueId)) }.padding(16.dp))
        }
    }
}
