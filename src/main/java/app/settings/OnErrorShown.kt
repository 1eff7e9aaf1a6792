package app.settings

/** The page has shown [TranslationsOnboardingState.showErrorEvent]. */
object OnErrorShown : TranslationsOnboardingEvent
