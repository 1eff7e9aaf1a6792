/*
 * Shows a user's profile in Compose and turns view-model state into navigation. The page collects
 * viewModel.state: its user, error and loading fields decide what is drawn, and its three nav-arg
 * fields (thread, create, hidden) drive a LaunchedEffect that opens the matching page through
 * UserMetadataNavigationHandler and then reports it back to the view model. The buttons only send
 * events, RetryClicked and MessageClicked.
 */
package com.branelor.global.messages.ui.usermetadata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.flow.MessageClicked
import app.flow.NavigationHandled
import app.flow.NavigationDispatcher
import app.flow.R
import app.flow.RetryClicked
import app.flow.UserMetadataNavigationHandler
import app.flow.UserMetadataViewModel
import navigation.BaseNavArgs

/**
 * A user's profile (the user_metadata_fragment destination, with the user_metadata_nav_args of a contact or a thread
 * member): their details, the rooms shared with them and "message", which opens the thread with them (an existing one)
 * or the quick contacts on a new one, for its first message. The view model comes from the activity's Hilt factory.
 */
class UserMetadataFragment : Fragment() {
    /**
     * The factory is Hilt's, taken from the activity, with the fragment's default factory as its
     * fallback; the viewModels delegate still keeps the instance in this fragment's store.
     */
    val viewModel: UserMetadataViewModel by viewModels {
        HiltViewModelFactory(requireActivity(), defaultViewModelProviderFactory)
    }

    /**
     * A bare ComposeView is the whole view, so no layout XML is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MaterialTheme { Surface { UserMetadataPage() } } } }

    @Composable
    private fun UserMetadataPage() {
        // Every state change recomposes the page, but the effect below restarts only when one of
        // its three keys changes. It checks them in the order thread, create, hidden, and passes
        // over any field that is not a BaseNavArgs.NavArgs.
        val state by viewModel.state.collectAsState()
        // The page the view model asks for opens once.
        LaunchedEffect(state.threadArgs, state.createArgs, state.hiddenArgs) {
            // Each page taken is told back by its own event, which empties its field.
            (state.threadArgs as? BaseNavArgs.NavArgs<*>)?.let { UserMetadataNavigationHandler(this@UserMetadataFragment, 1)(it.args); viewModel.sendEvent(NavigationHandled) }
                ?: (state.createArgs as? BaseNavArgs.NavArgs<*>)?.let { UserMetadataNavigationHandler(this@UserMetadataFragment, 2)(it.args); NavigationDispatcher(viewModel, 4)() }
                ?: (state.hiddenArgs as? BaseNavArgs.NavArgs<*>)?.let { UserMetadataNavigationHandler(this@UserMetadataFragment, 3)(it.args); NavigationDispatcher(viewModel, 5)() }
        }
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Back pops the navigation back stack directly, without telling the view model.
                IconButton({ findNavController().popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                Text(stringResource(R.string.user_metadata), fontWeight = FontWeight.Bold)
            }
            val user = state.user
            // Error and user are checked separately, so the retry prompt can show above a loaded
            // profile.
            if (state.error) {
                Text(stringResource(R.string.user_metadata_error))
                TextButton({ viewModel.sendEvent(RetryClicked) }) { Text(stringResource(R.string.user_metadata_retry)) }
            }
            // While user is null and there is no error, only the header row shows.
            if (user != null) {
                Text(user.fullName.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                user.userRole?.let { Text(it.key) }
                user.email?.let { Text(it) }
                Text(stringResource(R.string.user_metadata_shared_rooms), fontWeight = FontWeight.Bold)
                // An empty sharedRooms list shows the placeholder line; otherwise each room is its
                // own line of plain text.
                if (user.sharedRooms.isEmpty()) Text(stringResource(R.string.user_metadata_no_shared_rooms))
                user.sharedRooms.forEach { Text(it) }
                // The button is disabled while state.isLoading is true, so a second tap cannot
                // send MessageClicked during a load.
                Button({ viewModel.sendEvent(MessageClicked) }, enabled = !state.isLoading) { Text(stringResource(R.string.user_metadata_message)) }
            }
        }
    }
}
