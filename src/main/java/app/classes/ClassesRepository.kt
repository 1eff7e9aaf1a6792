package app.classes

import android.content.SharedPreferences

/** The user's classes kept on the device (the current class and ward); [clear] forgets them, at sign-out. */
class ClassesRepository(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().remove("current_class_id").remove("current_ward_id").apply()
    }
}
