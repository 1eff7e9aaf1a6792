// Stand-in: Retrofit's @GET annotation (GET request) under its minified name (a type alias for the real annotation,
// so Retrofit reads it as its own).
package Kv

typealias f_2 = retrofit2.http.GET
