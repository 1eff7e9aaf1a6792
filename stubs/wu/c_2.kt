// Stand-in for kotlinx.collections.immutable's persistent ordered set under its minified name: D is the empty set.
package wu

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

class c_2(private val set: PersistentSet<Any?>) : PersistentSet<Any?> by set {
    companion object {
        @JvmField
        val D = c_2(persistentSetOf())
    }
}
