// Stand-in for okio's FileSystem under its minified name: a type alias for the real one; the members that
// app.util2.ViewUtils calls are in app/util2/LibraryMembers.kt.
package qv

typealias n_2 = okio.FileSystem
