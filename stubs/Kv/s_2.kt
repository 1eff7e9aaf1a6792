// Stand-in: Retrofit's @Path annotation (path parameter) under its minified name (a type alias for the real annotation,
// so Retrofit reads it as its own).
package Kv

typealias s_2 = retrofit2.http.Path
