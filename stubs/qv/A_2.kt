// Stand-in for okio's Path under its minified name: a type alias for the real one.
package qv

typealias A_2 = okio.Path
