// Stand-in: Retrofit's @Query annotation (query parameter) under its minified name (a type alias for the real annotation,
// so Retrofit reads it as its own).
package Kv

typealias t_2 = retrofit2.http.Query
