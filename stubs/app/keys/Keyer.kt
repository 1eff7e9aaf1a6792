// Stand-in for the image loader's option key updater (an option's value written into the cache key's digest) and an
// entry looked up by name, which app.subscriptions.SharedHelper implements.
package app.keys

import java.security.MessageDigest

interface Keyer {
    fun updateDigest(bytes: ByteArray?, obj: Any?, messageDigest: MessageDigest?)
}

interface KeyedEntry {
    val name: String
}
