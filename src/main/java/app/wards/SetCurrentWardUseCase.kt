package app.wards

import android.content.SharedPreferences

/** Makes a ward the user's current one. */
class SetCurrentWardUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(wardId: String) {
        preferences.edit().putString("current_ward_id", wardId).apply()
    }
}
