package languagedata

import android.content.SharedPreferences
import java.util.Locale

/** The app language, kept in shared preferences; the device language until one is chosen. */
class LanguageRepository(private val preferences: SharedPreferences) {
    data class Language(val code: String)

    fun getLanguage(): Language =
        Language(preferences.getString("app_language", null) ?: Locale.getDefault().toLanguageTag().lowercase())

    fun setLanguage(code: String) {
        preferences.edit().putString("app_language", code).apply()
    }
}
