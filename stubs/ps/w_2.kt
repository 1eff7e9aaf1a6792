// Stand-in for Ktor's ParametersImpl under its minified name: a type alias for the real one.
package ps

typealias w_2 = io.ktor.http.ParametersImpl
