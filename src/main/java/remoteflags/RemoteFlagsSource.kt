package remoteflags

import java.util.concurrent.ConcurrentHashMap

/** The feature flags of the remote flag service, by key, as it last reported them (none until it has). */
class RemoteFlagsSource {
    val flags: MutableMap<String, Boolean> = ConcurrentHashMap()
}
