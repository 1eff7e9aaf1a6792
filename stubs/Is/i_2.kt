// Stand-in for kotlin.Pair under its minified name (a type alias for the real class).
package Is

typealias i_2 = Pair<*, *>
