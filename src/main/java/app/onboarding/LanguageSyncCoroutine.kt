/*
 * Reacts to one session value. It records the guardian flag and starts or stops badge
 * notifications according to sign-in status, then may raise the terms-of-use or language-picker
 * prompt in the shared onboarding state.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.mappers.getValueOrNull
import app.settings.orFalse
import data.ChatIdHolder
import events.FreeProduct
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ChatSession

suspend fun languageSyncCoroutine(
    viewModel: OnboardingViewModel,
    chatIdHolder: ChatIdHolder
) {
    viewModel.mutableState().update { receiver ->
        receiver.copy(
            isRoomsUserGuardian = chatIdHolder.getValueOrNull<ChatSession>()?.isRoomsUserGuardian().orFalse()
        )
    }

    // A missing session counts as signed out, so badge notifications are stopped.
    if (chatIdHolder.getValueOrNull<ChatSession>()?.isSignedIn.orFalse()) {
        viewModel.viewModelScope.launch(viewModel.badgeNotifications.dispatcher) {
            badgeNotificationBlock(viewModel.badgeNotifications)
        }

    } else {
        viewModel.badgeNotifications.stop()
    }

    // With no session, only the guardian flag and the badge handling above take effect.
    val chatSession = chatIdHolder.getValueOrNull<ChatSession>() ?: return

    // Pending terms take priority, and the language check is skipped until they are accepted.
    if (chatSession.mustAcceptTerms) {
        viewModel.mutableState().update { state ->
            state.copy(
                showTermsOfUse = FreeProduct
            )
        }

        return
    }

    if (!chatSession.isSignedIn) return

    val languageTag: String = chatSession.locale.toLanguageTag()

    // The lowercased tag must match the stored code exactly; for example "en-US" becomes "en-us",
    // so a stored "en" still shows the picker.
    val languageCode: String = languageTag.lowercase()

    // Offer the language picker when the session's language differs from the stored one
    if (languageCode != viewModel.languageRepository.getLanguage().code) {
        viewModel.mutableState().update { state ->
            state.copy(
                showLanguagePicker = FreeProduct
            )
        }
    }
}
