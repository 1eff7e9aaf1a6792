package app.classes

import android.content.SharedPreferences
import com.google.gson.Gson
import domain.ClassRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The user's classes kept on the device (the current ward's classes, the current class and ward); [clear] forgets them, at sign-out. */
class ClassesRepository(private val preferences: SharedPreferences) {
    private val gson = Gson()

    /**
     * The current class (the first class kept while none is current), as the classes kept or the current class change;
     * while the current class is not among the classes kept (a ward's classes have come, the class not yet), none. They
     * are read off the main thread.
     */
    val currentClass: Flow<ClassRoom> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "classes" || key == "current_class_id") trySend(Unit)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(Unit)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { current() }.flowOn(Dispatchers.IO).filterNotNull().distinctUntilChanged()

    fun classes(): List<ClassRoom> =
        preferences.getString("classes", null)?.let { gson.fromJson(it, Array<ClassRoom>::class.java).toList() }.orEmpty()

    fun setClasses(classes: List<ClassRoom>) {
        preferences.edit().putString("classes", gson.toJson(classes)).apply()
    }

    fun currentWardId(): String? = preferences.getString("current_ward_id", null)

    private fun current(): ClassRoom? {
        val id = preferences.getString("current_class_id", null)
        return classes().let { classes -> if (id == null) classes.firstOrNull() else classes.find { it.id == id } }
    }

    fun clear() {
        preferences.edit().remove("current_class_id").remove("current_ward_id").remove("classes").apply()
    }
}
