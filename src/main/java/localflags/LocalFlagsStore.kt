package localflags

import java.util.concurrent.ConcurrentHashMap

/** The feature flags kept on the device: the values synced from the remote flags and the ones the app sets. */
class LocalFlagsStore {
    val cache: MutableMap<String, Any> = ConcurrentHashMap()

    fun getInt(key: String, default: Int): Int = (cache[key] as? Number)?.toInt() ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = cache[key] as? Boolean ?: default

    fun setFlag(key: String, value: Int) {
        cache[key] = value
    }
}
