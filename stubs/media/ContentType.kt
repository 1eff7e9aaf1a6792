// Stand-in for OkHttp's MediaType under a made-up package: the real class.
package media

typealias ContentType = okhttp3.MediaType
