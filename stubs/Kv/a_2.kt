// Stand-in: Retrofit's @Body annotation (request body) under its minified name (a type alias for the real annotation,
// so Retrofit reads it as its own).
package Kv

typealias a_2 = retrofit2.http.Body
