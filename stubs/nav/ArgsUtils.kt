// Stand-in for the check that Navigation's generated Args classes run first in fromBundle (under the made-up name
// nav.ArgsUtils): the bundle, named [name] for the null check, reads its values with [argsClass]'s class loader,
// and the answer is whether it holds [key].
package nav

import android.os.Bundle

object ArgsUtils {
    @JvmStatic
    fun hasArgument(bundle: Bundle?, name: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $name" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
