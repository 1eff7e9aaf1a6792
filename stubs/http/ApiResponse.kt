// Stand-in for Retrofit's Response under a made-up name with its minified members: raw is the HTTP response (its
// isSuccessful a function, as the minified OkHttp Response has it) and body the converted body; both hand on to the
// real response.
package http

import retrofit2.Response

class ApiResponse(val response: Response<*>) {
    val raw = Raw(response.raw())

    val body: Any?
        get() = response.body()

    class Raw(val response: okhttp3.Response) {
        fun isSuccessful(): Boolean = response.isSuccessful
    }
}
