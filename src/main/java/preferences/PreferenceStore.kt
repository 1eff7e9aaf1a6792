package preferences

import android.content.SharedPreferences

/** Notification preferences kept in the app's shared preferences. */
class PreferenceStore(val storage: Storage) {
    class Storage(@JvmField val sharedPreferences: SharedPreferences)

    fun setRequestCount(count: Int) {
        storage.sharedPreferences.edit().putInt("notifications_request_count", count).apply()
    }
}
