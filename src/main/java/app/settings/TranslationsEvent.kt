package app.settings

/** The events of the language page ([TranslationsViewModel]). */
interface TranslationsEvent
