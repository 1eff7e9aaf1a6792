package screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.deeplink.MainViewModel
import com.branelor.app.navigation.ClassroomsPageNavigation
import com.branelor.app.navigation.FeedScreenPageNavigation
import com.branelor.app.navigation.GlobalMessagesNavigation
import com.branelor.app.navigation.MoreScreenPageNavigation
import feedstate.FeedState
import main.MainTab

/**
 * The main screen's body: the page of the active tab, each list keeping its own state from [listStates] (the feed
 * through [feedState]). [changed] is the compose change mask that the caller passes.
 */
@Composable
fun MainScreenContent(changed: Int, listStates: Map<MainTab, LazyListState>, feedState: FeedState) {
    val viewModel: MainViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    when (state.activeTab) {
        MainTab.FEED -> FeedScreenPageNavigation(feedState)
        MainTab.ROOMS -> ClassroomsPageNavigation(listStates.getValue(MainTab.ROOMS))
        MainTab.MESSAGES -> GlobalMessagesNavigation(listStates.getValue(MainTab.MESSAGES))
        MainTab.MORE -> MoreScreenPageNavigation(hiltViewModel(), listStates.getValue(MainTab.MORE))
    }
}
