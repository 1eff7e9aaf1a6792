package app.usecases

/** The current school (the user's default one), as the events page names it. */
typealias GetSchoolUseCase = defaults.GetDefaultSchoolIdUseCase

/** The app's language, as the events page names it. */
typealias GetCurrentLocaleUseCase = app.locale.GetCurrentLocaleUseCase

/** The default language, as the events page names it. */
typealias GetClassUseCase = app.locale.GetClassUseCase
