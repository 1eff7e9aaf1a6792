// Ktor's URLBuilder (io.ktor.http) under a made-up name, and its root path (one empty segment; internal in Ktor).
package http

typealias UrlBuilder = io.ktor.http.URLBuilder

@JvmField
val RootPathSegments: List<String> = listOf("")
