/*
 * Shows the language choice page and passes its taps to the onboarding view model as events. The
 * view model's state decides which locale is selected and raises one-shot close and error flags,
 * which the page acts on and then acknowledges. Selection and confirmation go only through
 * dispatch; the page never changes the locale itself.
 */
package navgraph

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.settings.OnCloseScreenHandled
import app.settings.OnConfirmLanguage
import app.settings.OnErrorShown
import app.settings.OnLanguageSelected
import app.settings.TranslationsOnboardingViewModel
import com.branelor.app.R
import events.FreeProduct

/**
 * The language page: the account's language (when signed in, [isLoggedIn]) and the app's, one of them selected; its
 * button makes the selected one the app's language, then the page closes through [navController].
 */
@Composable
fun LanguageScreenContent(isLoggedIn: Boolean, navController: NavController) {
    val viewModel: TranslationsOnboardingViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Keyed on the flag, this effect runs again whenever the flag changes; the flag is
    // acknowledged by dispatching OnCloseScreenHandled before the page navigates up.
    LaunchedEffect(state.closeScreenEvent) {
        if (state.closeScreenEvent == FreeProduct) {
            viewModel.dispatch(OnCloseScreenHandled)
            navController.navigateUp()
        }
    }
    LaunchedEffect(state.showErrorEvent) {
        if (state.showErrorEvent == FreeProduct) {
            // An error shows a short toast, then OnErrorShown is dispatched so the view model
            // learns that it was shown.
            Toast.makeText(context, R.string.toast_error_unexpected, Toast.LENGTH_SHORT).show()
            viewModel.dispatch(OnErrorShown)
        }
    }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.settings_language))
        if (isLoggedIn) Text(stringResource(R.string.onboarding_language, state.userLocale.getDisplayName(state.userLocale)))
        // distinct drops the second entry when both locales are equal, so only one row appears;
        // for example, an English account on an English app sees a single option.
        listOf(state.userLocale, state.appLocale).distinct().forEach { locale ->
            val select = { viewModel.dispatch(OnLanguageSelected(locale)) }
            Row(Modifier.fillMaxWidth().clickable(onClick = select).padding(vertical = 8.dp)) {
                RadioButton(selected = locale == state.selectedLocale, onClick = select)
                Text(locale.getDisplayName(locale), Modifier.padding(start = 8.dp, top = 12.dp))
            }
        }
        Button(onClick = { viewModel.dispatch(OnConfirmLanguage) }) { Text(stringResource(R.string.onboarding_use_language)) }
    }
}
