/*
 * Onboarding screen state: the user's, the app's and the selected locale, plus two event slots.
 * Both aliases point to events.CloseAction, so the two slots share one type.
 */
package app.settings

import events.CloseAction as ErrorEvent
import events.CloseAction as Event

import java.util.Locale

data class TranslationsOnboardingState(
    val userLocale: Locale,
    val appLocale: Locale,
    val selectedLocale: Locale,
    val closeScreenEvent: Event,
    val showErrorEvent: ErrorEvent,
)
