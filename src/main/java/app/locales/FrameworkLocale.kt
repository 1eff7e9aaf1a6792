package app.locales

/** A locale that the device offers: its language tag ("zh-TW"), language ("zh") and country ("TW", or empty). */
data class FrameworkLocale(val tag: String, val language: String, val country: String)
