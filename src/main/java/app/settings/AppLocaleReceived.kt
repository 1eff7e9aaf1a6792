/*
 * Event that carries the app's current locale, dispatched by InitLocaleRoutine.
 */
package app.settings

import java.util.Locale

data class AppLocaleReceived(val appLocale: Locale) : TranslationsOnboardingEvent
