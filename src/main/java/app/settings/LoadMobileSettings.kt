package app.settings

/** Asks [MobileSettingsViewModel] to load the school's mobile settings (it dispatches this once, when created). */
object LoadMobileSettings
