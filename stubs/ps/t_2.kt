// Stand-in for Ktor's Parameters under its minified name: a type alias for the real one.
package ps

typealias t_2 = io.ktor.http.Parameters
