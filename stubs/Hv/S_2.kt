// Stand-in: retrofit2's Response under its minified name (a type alias for the real class), with the minified members
// that decompiled callers read: `a` the raw response, `b` the body, and the raw response's `j()` (isSuccessful).
package Hv

typealias S_2<T> = retrofit2.Response<T>

val S_2<*>.a: okhttp3.Response get() = raw()

val <T> S_2<T>.b: T? get() = body()

fun okhttp3.Response.j(): Boolean = isSuccessful
