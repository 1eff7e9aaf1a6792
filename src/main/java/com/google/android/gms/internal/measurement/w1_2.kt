@file:JvmName("w1_2")
@file:JvmMultifileClass

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mappers.getValueOrNull
import app.onboarding.ErrorSnackbarCoroutine
import app.onboarding.OnboardingViewModel
import app.onboarding.ViewModelActions
import app.snackbar2.LocalSnackbarHost
import app.snackbar2.SnackbarHost
import app.snackbar.SnackbarComponents
import app.status.LoadFailed
import com.branelor.app.R
import events.FreeProduct

/**
 * The splash and onboarding screen around the app's [content]: it starts the view model, then shows the load
 * failure with a retry, the terms and language prompts, or the sign-in, until the splash is done.
 */
@Composable
fun l(
    onSignIn: () -> Unit,
    onRequestNotifications: () -> Unit,
    onOpenSettings: () -> Unit,
    viewModel: OnboardingViewModel,
    content: @Composable () -> Unit
) {
    val state by viewModel.state.collectAsState()
    val session by viewModel.sessionSource.sessions().collectAsState(null)
    LaunchedEffect(viewModel) { ViewModelActions(viewModel, 1).invoke() }
    if (!state.isSplashScreenVisible) {
        content()
        return
    }
    // A failed load also shows the error snackbar, whose action starts over; each retry shows it again.
    val context = LocalContext.current
    val snackbarHost = LocalSnackbarHost.current
    LaunchedEffect(state.showFailure, state.restartSplashAnimationBoolean) {
        if (state.showFailure == LoadFailed) ErrorSnackbarCoroutine(context, snackbarHost, viewModel)()
    }
    SnackbarHost(snackbarHost, Modifier.fillMaxSize()) { SnackbarComponents.showSnackbar(it) }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        when {
            state.showFailure == LoadFailed -> {
                Text(stringResource(R.string.onboarding_load_failed))
                Button(onClick = ViewModelActions(viewModel, 0)::invoke) { Text(stringResource(R.string.onboarding_retry)) }
            }
            state.showTermsOfUse == FreeProduct -> {
                Text(stringResource(R.string.onboarding_terms_of_use))
            }
            state.showLanguagePicker == FreeProduct -> {
                val locale = session?.getValueOrNull()?.locale
                Text(stringResource(R.string.onboarding_language, locale?.displayLanguage.orEmpty()))
                Button(onClick = {
                    locale?.let { viewModel.languageRepository.setLanguage(it.toLanguageTag().lowercase()) }
                    ViewModelActions(viewModel, 2).invoke()
                }) { Text(stringResource(R.string.onboarding_use_language)) }
            }
            session?.getValueOrNull()?.isSignedIn == false -> {
                Button(onClick = onSignIn) { Text(stringResource(R.string.onboarding_sign_in)) }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * The same, as decompiled Java calls it (MainActivityContent): [content] a composable lambda (Compose's real
 * ComposableLambda, whose result type Java can't pass as a Unit one), with the composer.
 */
fun l(
    onSignIn: () -> Unit,
    onRequestNotifications: () -> Unit,
    onOpenSettings: () -> Unit,
    viewModel: OnboardingViewModel,
    content: Any,
    composer: Composer,
    changed: Int
) {
    @Suppress("UNCHECKED_CAST")
    val body = content as @Composable () -> Unit
    val splash: @Composable () -> Unit = { l(onSignIn, onRequestNotifications, onOpenSettings, viewModel, body) }
    // A composable lambda runs as a Function2 of the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    (splash as (Composer, Int) -> Unit)(composer, 0)
}
