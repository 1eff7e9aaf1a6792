/*
 * Draws the class page from two states: ClassDetailViewModel's drives the switcher and the unread
 * badge, and ClassSectionViewModel's drives the title, tabs and section. Nothing here changes
 * state directly; taps and search edits are dispatched, and the redrawn states bring the result
 * back. A class pick ends when closeAction becomes MessageFilter, which the effect turns into
 * CloseSwitcher and onClassSwitched.
 */
package classdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Badge
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.wards.WardInfo
import com.branelor.app.R
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.materials.documents.ui.models.DocumentOptions
import domain.ClassRoom
import domain.ClassSection
import formmodels.FormStatus
import e0.o_2
import events.MessageFilter
import tabs.SectionTab

/**
 * The class page: the current class's name (a tap opens the class switcher, marked while badges are unread), its
 * section tabs and the chosen section's content. The switcher lists the user's classes by ward, with a search; choosing
 * one switches the class and closes it ([onClassSwitched]). The document and form callbacks open the materials' and
 * forms' pages; the forms section lists the class's forms.
 */
@Composable
fun ClassDetailScreen(
    onDocumentClick: (String) -> Unit,
    onDocumentOptionsClick: (DocumentOptions) -> Unit,
    onBackClick: () -> Unit,
    onClassSwitched: () -> Unit,
    onFormClick: (FormItemUI) -> Unit,
    viewModel: ClassDetailViewModel,
    sectionViewModel: ClassSectionViewModel = hiltViewModel(),
) {
    // Both states are collected only while the lifecycle is at least STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val classState by sectionViewModel.state.collectAsStateWithLifecycle()
    // Keyed on closeAction, the effect runs again only when that value changes; CloseSwitcher is
    // dispatched before onClassSwitched so the switcher is already hidden when the caller moves
    // on.
    LaunchedEffect(state.closeAction) {
        if (state.closeAction == MessageFilter) {
            viewModel.dispatch(CloseSwitcher)
            onClassSwitched()
        }
    }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.back)) }
            Text(
                classState.currentClassName,
                Modifier.weight(1f).clickable {
                    viewModel.dispatch(OpenSwitcher)
                    viewModel.dispatch(TrackClassSwitcherShown)
                },
            )
            if (state.hasUnreadBadges) Badge()
        }
        // indexOf gives -1 when tabSection is not among sections, for example with an empty list,
        // and then no TabRow is drawn; with sections [A, FORMS] and tabSection FORMS, selected is
        // 1.
        val selected = classState.sections.indexOf(classState.tabSection)
        if (selected >= 0) {
            TabRow(selectedTabIndex = selected) {
                classState.sections.forEachIndexed { index, section ->
                    Tab(selected = index == selected, onClick = { sectionViewModel.dispatch(OnChangeSection(section)) }) {
                        TabLabelComposable(index == selected, SectionTab(section), o_2.of(currentComposer), 0)
                    }
                }
            }
        }
        // The open switcher takes the place of any section; otherwise only FORMS gets the forms
        // list, and every other section shows the message item.
        if (state.isSwitcherVisible) {
            ClassSwitcher(state, viewModel)
        } else if (classState.tabSection == ClassSection.FORMS) {
            ClassForms(onFormClick)
        } else {
            ClassDetailContent.MessageItem(Unit, o_2.of(currentComposer), 0)
        }
    }
}

/** The forms section: the class's forms by name; a pending one opens its page. */
@Composable
private fun ClassForms(onFormClick: (FormItemUI) -> Unit, viewModel: ClassFormsViewModel = hiltViewModel()) {
    val forms by viewModel.forms.collectAsStateWithLifecycle()
    LazyColumn {
        // Only a PENDING form is clickable; forms in any other status are listed as plain text.
        items(forms) { form ->
            val modifier = if (form.responseStatus == FormStatus.PENDING) Modifier.clickable { onFormClick(form) } else Modifier
            Text(form.attributes.name, modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

/**
 * Each edit sends the raw text as FilterClasses; ClassSwitcherHandlers' kind 2 trims it and
 * matches class names ignoring case, and the list redraws from filteredClasses.
 */
@Composable
private fun ClassSwitcher(state: ChatRouteState, viewModel: ClassDetailViewModel) {
    // Held by remember, the query goes back to empty whenever the switcher leaves the composition.
    var query by remember { mutableStateOf("") }
    OutlinedTextField(
        query,
        onValueChange = {
            query = it
            viewModel.dispatch(FilterClasses(it))
        },
        Modifier.fillMaxWidth().padding(16.dp),
        label = { Text(stringResource(R.string.switch_class)) },
    )
    // The cast is unchecked, so a map of other key or value types fails only where an entry is
    // read.
    @Suppress("UNCHECKED_CAST")
    val classes = state.filteredClasses as Map<WardInfo?, List<ClassRoom>>
    LazyColumn {
        // Classes under the null key have no ward and get no header line.
        classes.forEach { (ward, wardClasses) ->
            if (ward != null) item { Text(ward.firstName, Modifier.padding(16.dp, 8.dp)) }
            items(wardClasses) { classRoom ->
                Text(
                    classRoom.name,
                    Modifier.fillMaxWidth().clickable {
                        // The ward id is null for classes listed without a ward.
                        viewModel.dispatch(SelectClass(classRoom.roomId, classRoom.id, ward?.id))
                    }.padding(16.dp),
                )
            }
        }
    }
}
