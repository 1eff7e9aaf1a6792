package app.settings

/** The events of the first-run language page ([TranslationsOnboardingViewModel]). */
interface TranslationsOnboardingEvent
