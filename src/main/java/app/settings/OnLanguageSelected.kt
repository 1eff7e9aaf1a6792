/*
 * Event that carries the locale the user picked during onboarding.
 */
package app.settings

import java.util.Locale

data class OnLanguageSelected(val language: Locale) : TranslationsOnboardingEvent
