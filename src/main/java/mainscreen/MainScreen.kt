package mainscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.actions.DataEvent
import app.navigation.actions.DefaultCloseAction
import app.navigation.deeplink.BadgeIconContent
import app.navigation.deeplink.MainViewModel
import app.navigation.deeplink.OnTabClicked
import app.navigation.deeplink.TabBadgeContent
import com.branelor.app.R
import events.FreeProduct
import main.MainTab
import notifications.PushNotification

private val tabLabels = mapOf(
    MainTab.FEED to R.string.tab_feed,
    MainTab.ROOMS to R.string.tab_rooms,
    MainTab.MESSAGES to R.string.tab_messages,
    MainTab.MORE to R.string.tab_more,
)

/**
 * The main screen: the active tab's [content] above the tab bar, whose rooms and messages tabs show their badge counts. Selecting
 * the active tab again goes to [onTabReselected]; a raised push navigation, class detail or settings request goes to
 * its callback once.
 */
@Composable
internal fun MainScreen(
    onTabReselected: (MainTab) -> Unit,
    onPushNotification: (PushNotification) -> Unit,
    onClassDetail: () -> Unit,
    onSettings: () -> Unit,
    viewModel: MainViewModel,
    content: @Composable () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val push = state.navigatePushNotification
    // Each navigation is made once: the state is left Consumed, so a return to the main screen does not make it again.
    LaunchedEffect(push) {
        if (push is DataEvent<*> && push.data is PushNotification) {
            onPushNotification(push.data as PushNotification)
            viewModel.setState { copy(navigatePushNotification = DefaultCloseAction.Consumed) }
        }
    }
    LaunchedEffect(state.navigateToClassDetail) {
        if (state.navigateToClassDetail == FreeProduct) {
            onClassDetail()
            viewModel.setState { copy(navigateToClassDetail = DefaultCloseAction.Consumed) }
        }
    }
    LaunchedEffect(state.navigateToSettings) {
        if (state.navigateToSettings == FreeProduct) {
            onSettings()
            viewModel.setState { copy(navigateToSettings = DefaultCloseAction.Consumed) }
        }
    }
    Scaffold(
        bottomBar = {
            NavigationBar {
                MainTab.entries.forEach { tab ->
                    val badge = when (tab) {
                        MainTab.ROOMS -> state.rooms?.roomsBadges?.count ?: 0
                        MainTab.MESSAGES -> state.globalMessagesBadges?.unreadCount ?: 0
                        else -> 0
                    }
                    NavigationBarItem(
                        selected = tab == state.activeTab,
                        onClick = {
                            if (tab == state.activeTab) onTabReselected(tab) else viewModel.sendEvent(OnTabClicked(tab))
                        },
                        icon = {
                            // The badge shows the count (none at zero).
                            BadgedBox(badge = { TabBadgeContent(badge, 1).invoke(this, e0.o_2.of(currentComposer), 0) }) {
                                // The tab's icon, in the item's content colour for its selection.
                                BadgeIconContent(R.drawable.tab_icon_selected, R.drawable.tab_icon, LocalContentColor.current.value.toLong(), tab == state.activeTab)
                                    .invoke(this, e0.o_2.of(currentComposer), 0)
                            }
                        },
                        label = { Text(stringResource(tabLabels.getValue(tab))) },
                    )
                }
            }
        },
    ) { padding -> Box(Modifier.padding(padding)) { content() } }
}
