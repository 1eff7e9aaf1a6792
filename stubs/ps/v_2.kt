// Stand-in for Ktor's ParametersBuilderImpl under its minified name: case-insensitive names, built into ParametersImpl.
package ps

import io.ktor.http.Parameters
import io.ktor.http.ParametersImpl

class v_2(size: Int) : Bj.G0_2(true, size), u_2 {
    override fun build(): Parameters = ParametersImpl(A_3)
}
