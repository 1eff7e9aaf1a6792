package app.classes

import android.content.SharedPreferences

/** Makes a class the user's current one. */
class SetCurrentClassUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(classId: String) {
        preferences.edit().putString("current_class_id", classId).apply()
    }
}
