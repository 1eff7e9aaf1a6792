package app.settings

/** The page has acted on [TranslationsOnboardingState.closeScreenEvent]. */
object OnCloseScreenHandled : TranslationsOnboardingEvent
