// Stand-in: Retrofit's @PUT annotation (PUT request) under its minified name (a type alias for the real annotation,
// so Retrofit reads it as its own).
package Kv

typealias p_2 = retrofit2.http.PUT
