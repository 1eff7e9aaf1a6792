package defaults

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The id of the user's default school (organization), kept on the device: 0 until one is set. */
class GetDefaultSchoolIdUseCase(private val preferences: SharedPreferences) {
    /** The stored id, then each new one. */
    fun observe(): Flow<Long> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == KEY) trySend(prefs.getLong(KEY, 0L))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(preferences.getLong(KEY, 0L))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The same flow, as the events page's view model asks for it. */
    fun execute(): Flow<Long> = observe()

    /** The stored id now. */
    fun current(): Long = preferences.getLong(KEY, 0L)

    companion object {
        const val KEY = "default_school_id"
    }
}
