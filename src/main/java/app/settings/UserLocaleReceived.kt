/*
 * Event that carries the signed-in user's session locale, dispatched by InitLocaleRoutine.
 */
package app.settings

import java.util.Locale

data class UserLocaleReceived(val userLocale: Locale) : TranslationsOnboardingEvent
