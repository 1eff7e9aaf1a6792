package app.settings

/** The user confirms the selected language ([TranslationsOnboardingState.selectedLocale]). */
object OnConfirmLanguage : TranslationsOnboardingEvent
