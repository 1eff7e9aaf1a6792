// Stand-in for Hilt's EntryPoints under the project's name: resolves an entry point on a component or on the holder
// of one, handing on to the real EntryPoints.get.
package app.inject

import dagger.hilt.EntryPoints

object EntryPointResolver {
    @JvmStatic
    fun resolve(component: Any, entryPoint: Class<*>): Any = EntryPoints.get(component, entryPoint)
}
