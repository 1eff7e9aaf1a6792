package app.settings

import app.events.ErrorEvent
import app.events.Event

import java.util.Locale

/**
 * Onboarding state. At start, userLocale and selectedLocale share the same Locale.getDefault()
 * value.
 */
data class TranslationsOnboardingState(
    val userLocale: Locale,
    val appLocale: Locale,
    val selectedLocale: Locale,
    val closeScreenEvent: Event,
    val showErrorEvent: ErrorEvent,
)
