/*
 * Composables for the message notification preferences screen. The route collects the view model's
 * UI state and hands its setDefaultSchoolId event to EventEffect, with a consume callback and a
 * navigate-back action. It then passes the state, plus the view model's add function as the event
 * sink, down to the content. The content places a top bar and a body in a Scaffold that respects
 * the safe-drawing insets. ChannelSwitchRow is a bordered row with a selection indicator that can
 * only be clicked while unchecked, so it acts like a radio option rather than a toggle.
 */
@file:JvmName("MessageNotificationScreens")

package app.preferences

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.MessageNotificationBody
import app.components.MessageNotificationTopBar
import components.SelectionIndicator
import de.palm.composestateevents.EventEffect as HandleEventEffect
import app.model.ListEntry
import theme.ItemBorderColor
import account.ChannelSetting

@Composable
fun MessageNotificationRoute(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    msgNotificationViewModel: SchoolListViewModel2
) {
    // Collection is tied to the lifecycle, so no updates are gathered while the screen is below
    // the started state.
    val state = msgNotificationViewModel.uiState.collectAsStateWithLifecycle()
    // When the event fires, the view model is told it was consumed, so the back navigation is not
    // repeated on later state emissions.
    HandleEventEffect(
        state.value.setDefaultSchoolId,
        { msgNotificationViewModel.onSetDefaultSchoolIdConsumed() },
        { navigateBack() }
    )

    // Every PreferencesAction raised in the body reaches the view model through its add method.
    MessageNotificationContent(
        state = state.value,
        navigateBack = navigateBack,
        onEvent = msgNotificationViewModel::add,
        modifier = modifier
    )
}

@Composable
fun MessageNotificationContent(
    state: ListHolder,
    navigateBack: () -> Unit,
    onEvent: (PreferencesAction) -> Unit,
    modifier: Modifier
) {
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        modifier = modifier.fillMaxSize(1f),
        topBar = { MessageNotificationTopBar(navigateBack) },
        content = { padding -> MessageNotificationBody(state, onEvent, padding) }
    )
}

@Composable
fun ChannelSwitchRow(
    title: ListEntry,
    channels: List<ChannelSetting>,
    checked: Boolean,
    textColorLuminance: Color,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is a plain local, not remembered state. The indicator shows the incoming checked value,
    // and a click only reports true to the caller, which must supply the new checked value on
    // recomposition.
    var isChecked = checked
    val spacing = 8.dp
    // Modifier order matters here. The vertical padding sits outside the border, the clip and
    // background come before clickable so the ripple stays inside the rounded shape, and the inner
    // padding is still part of the click area.
    Row(
        modifier = modifier
            .padding(vertical = spacing)
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, ItemBorderColor, RoundedCornerShape(spacing))
            .background(textColorLuminance, RoundedCornerShape(spacing))
            .clickable(enabled = !checked) {
                // Clicking is enabled only while unchecked, so this always reports true and never
                // unchecks the row.
                isChecked = true
                onCheckedChange(isChecked)
            }
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(spacing)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all the remaining width, which pushes the indicator to the end
        // of the row.
        Text(
            text = title.name,
            modifier = Modifier
                .weight(1f)
                .alpha(ContentAlpha.high)
                .padding(start = spacing),
            textAlign = TextAlign.Start
        )
        SelectionIndicator(
            shape = MaterialTheme.shapes.large,
            selectedColor = MaterialTheme.colors.primary,
            unselectedColor = MaterialTheme.colors.onSurface,
            selected = isChecked
        )
    }
}
