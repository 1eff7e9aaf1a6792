// Stand-in for the default entry (no name) that app.subscriptions.SharedHelper's lookup gives.
package app.keys.empty

import app.keys.KeyedEntry

class KeyValue(override val name: String) : KeyedEntry {
    companion object {
        @JvmField
        val DEFAULT = KeyValue("")
    }
}
