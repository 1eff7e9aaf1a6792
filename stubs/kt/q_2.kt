// Stand-in for kotlin-reflect's StandardNames.FqNames under a minified name: K is mutableCollection.
package kt

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

object q_2 {
    @JvmField
    val K = StandardNames.FqNames.mutableCollection
}
