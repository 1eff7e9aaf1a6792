/*
 * Presents a selectable list of time zones backed by a Hilt view model, and pops the fragment back
 * stack when leaving. TimeZoneNavigationPage passes the hosting fragment's navigation controller
 * to TimeZonePage, which collects the view model's state and sends row clicks back as
 * ClickedTimeZone events through the view model's add method. TimeZonePage also watches a one-shot
 * close event: when it fires, the page navigates back and then reports consumption so the view
 * model can clear it. TimeZoneList draws nothing while the list is empty, and each TimeZoneItem
 * decides its selected look by comparing its name with the state's current zone.
 */
package com.branelor.media.settings.ui

import androidx.annotation.Keep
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.compose.LocalFragment
import components.SelectionIndicator
import de.palm.composestateevents.EventEffect
import app.preferences.SyntheticsTestResult as TimeZoneEvent
import app.preferences.TimeZoneScreenState as TimeZoneUiState
import app.preferences.ClickedTimeZone
import app.preferences.TimeZoneViewModel
import theme.AppTheme
import app.timezone.TimeZoneItem as TimeZoneOption

@Keep
@Composable
fun TimeZoneNavigationPage() {
    // Requires a hosting fragment with a navigation controller, because findNavController throws
    // when none is found.
    val navController = LocalFragment.current.findNavController()
    AppTheme {
        TimeZonePage(
            navigateBack = { navController.popBackStack() },
            timeZoneViewModel = hiltViewModel(),
        )
    }
}

@Composable
fun TimeZonePage(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    timeZoneViewModel: TimeZoneViewModel,
) {
    val viewState by timeZoneViewModel.timeZoneUiState.collectAsStateWithLifecycle()

    // Action runs first and pops back, then onConsumed tells the view model to reset the event, so
    // each trigger causes one pop.
    EventEffect(
        event = viewState.closeTimeZone,
        onConsumed = { timeZoneViewModel.onNavigateBackConsumed() },
        action = { navigateBack() },
    )

    // The back arrow calls navigateBack directly, so it does not go through the view model's close
    // event.
    TimeZoneList(viewState, navigateBack, timeZoneViewModel::add, modifier)
}

@Composable
fun TimeZoneList(
    state: TimeZoneUiState,
    navigateBack: () -> Unit,
    onEvent: (TimeZoneEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn until the time zones are available
    if (state.timeZones.isEmpty()) return

    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Every row gets the same current zone name; each row decides its own selection.
            items(state.timeZones) { item ->
                TimeZoneItem(
                    item = item,
                    selectedTimeZone = state.currentTimeZone,
                    backgroundColor = MaterialTheme.colors.surface,
                    onTimeZoneSelected = { onEvent(ClickedTimeZone(it)) },
                )
            }
        }
    }
}

@Composable
fun TimeZoneItem(
    item: TimeZoneOption,
    selectedTimeZone: String,
    backgroundColor: Color,
    onTimeZoneSelected: (TimeZoneOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection holds only when the item's name exactly equals the state's current zone string,
    // for example "Europe/Paris" against "Europe/Paris".
    var isSelected = item.name == selectedTimeZone

    // Modifier order matters here: the outer vertical padding sits outside the clip, background
    // and border, while the inner padding sits inside them. This makes the clickable area the
    // whole bordered box.
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .clip(MaterialTheme.shapes.small)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, MaterialTheme.colors.error.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            .clickable {
                isSelected = true
                // Reports the clicked item upward, where the list wraps it in a ClickedTimeZone
                // event.
                onTimeZoneSelected(item)
            }
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the name take the remaining width, which pushes the indicator to the row's
        // end.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2,
        )
        SelectionIndicator(
            shape = MaterialTheme.shapes.large,
            selectedColor = MaterialTheme.colors.onPrimary,
            unselectedColor = MaterialTheme.colors.background,
            selected = isSelected,
        )
    }
}
