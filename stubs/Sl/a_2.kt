// Stand-in for Gson's TypeToken under its minified name (a type alias for the real class): a subclass captures the
// generic type that Gson reads and writes.
package Sl

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
