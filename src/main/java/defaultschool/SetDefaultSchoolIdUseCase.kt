package defaultschool

import android.content.SharedPreferences
import defaults.GetDefaultSchoolIdUseCase

/** Stores the id of the user's default school (organization) on the device. */
class SetDefaultSchoolIdUseCase(private val preferences: SharedPreferences) {
    fun set(id: Long) {
        preferences.edit().putLong(GetDefaultSchoolIdUseCase.KEY, id).apply()
    }
}
