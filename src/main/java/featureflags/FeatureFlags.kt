package featureflags

import localflags.LocalFlagsStore
import remoteflags.RemoteFlagsSource
import kotlin.properties.ReadOnlyProperty

/** The local flags of [source], as properties. */
class LocalFlags(val source: LocalFlagsStore) {
    /** An on/off flag, off until set. */
    fun localFlag(key: String) = ReadOnlyProperty<Any?, Boolean> { _, _ -> source.getBoolean(key, false) }
}

/** The remote flags of [source], as properties. */
class RemoteFlags(val source: RemoteFlagsSource) {
    /** An on/off flag, off until the remote service turns it on. */
    fun remoteFlag(key: String) = ReadOnlyProperty<Any?, Boolean> { _, _ -> source.flags[key] ?: false }
}

fun LocalFlagsStore.localFlags() = LocalFlags(this)

fun RemoteFlagsSource.remoteFlags() = RemoteFlags(this)
