package cleanup

import android.content.SharedPreferences

/** Clears the data the app keeps about the signed-in user on the device, at sign-out. */
class ClearInfoDataUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
