// Stand-in for Ktor's HeaderValueWithParameters (ContentType's base) under its minified name: a type alias for the
// real one; its parameter lookup (x) is in app/util2/LibraryMembers.kt.
package ps

typealias e_2 = io.ktor.http.HeaderValueWithParameters
