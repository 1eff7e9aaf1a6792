/*
 * Shows the settings hub and reacts to its view model's state and one-off effects. The state is
 * collected with the lifecycle and read as a SettingsV2ScreenState. One effect, keyed on the view
 * model, turns a language-selection effect into navigation. Another, keyed on the logout value,
 * resets the app once that value is FreeProduct. Rows either send events to the view model or call
 * the caller's navigation lambdas, and SettingsRow gives them all one tappable title-and-value
 * layout.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.compose.LocalFragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.preferences.LanguageSelection
import app.preferences.LogoutRequested
import app.preferences.SettingsV2Event
import app.preferences.SettingsV2ScreenState
import app.preferences.SettingsViewModel2
import app.onboarding.Initializer
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import events.FreeProduct

/**
 * The settings hub: the signed-in user, the app language (a tap opens the language page), the four
 * settings pages it leads to ([openNotifications], [openTermsOfUse], [openSchools], [openTimeZone]) and sign-out, after
 * which the app goes back to the onboarding.
 */
@Composable
fun SettingsScreen(
    navigateBack: () -> Unit,
    openTimeZone: () -> Unit,
    openNotifications: () -> Unit,
    openTermsOfUse: () -> Unit,
    openSchools: () -> Unit,
    modifier: Modifier?,
    viewModel: SettingsViewModel2,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val fragment = LocalFragment.current
    val screen = state as SettingsV2ScreenState
    // Keyed on the view model, so the collection starts once and restarts only if a different view
    // model is passed, not on recomposition.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect {
            if (it is SettingsV2Event.OnLanguageSelection) {
                // Reads state.value when the effect arrives rather than the composed screen, so
                // the flag reflects the latest state.
                val isLoggedIn = (viewModel.state.value as SettingsV2ScreenState).isLoggedIn
                fragment.findNavController().navigate(R.id.action_global_language, bundleOf("isLoggedIn" to isLoggedIn))
            }
        }
    }
    // Once signed out, the app goes back to the onboarding, which starts over (to its sign-in), and the main graph
    // back to its start.
    LaunchedEffect(screen.logout) {
        // The effect reruns whenever logout changes, but only the FreeProduct value starts the
        // reset.
        if (screen.logout == FreeProduct) {
            (fragment.requireActivity() as MainActivity).getViewModel().onAction(Initializer)
            val navController = fragment.findNavController()
            // With inclusive false the start destination stays and every entry above it is popped.
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
    }
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(onClick = navigateBack) { Text(stringResource(R.string.settings_back)) }
        screen.user?.let { Text("${it.firstName} ${it.lastName}".trim()) }
        // The tap only sends an event; navigation happens later, when the effects collector above
        // receives OnLanguageSelection.
        SettingsRow(stringResource(R.string.settings_language), screen.selectedLocale.name) { viewModel.onEvent(LanguageSelection) }
        SettingsRow(stringResource(R.string.settings_time_zone), null, openTimeZone)
        SettingsRow(stringResource(R.string.notifications), null, openNotifications)
        SettingsRow(stringResource(R.string.settings_terms_of_use), null, openTermsOfUse)
        SettingsRow(stringResource(R.string.settings_schools), null, openSchools)
        // Disabled while screen.isLoading is true.
        Button(onClick = { viewModel.onEvent(LogoutRequested) }, enabled = !screen.isLoading) {
            Text(stringResource(R.string.settings_log_out))
        }
    }
}

@Composable
private fun SettingsRow(title: String, value: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the padding area also takes taps and shows the ripple.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(title)
        // A null value, as every row except the language row passes, leaves only the title.
        value?.let { Text(it) }
    }
}
