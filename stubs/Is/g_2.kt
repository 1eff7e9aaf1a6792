// Stand-in for kotlin.LazyThreadSafetyMode under its minified name.
package Is

typealias g_2 = LazyThreadSafetyMode
