// Stand-in for Ktor's ParametersBuilder under its minified name: the real one, with `q0` (getAll).
package ps

import io.ktor.http.ParametersBuilder

interface u_2 : ParametersBuilder {
    fun q0(name: String): List<String>? = getAll(name)
}
