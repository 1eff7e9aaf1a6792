// Stand-in for kotlin.collections.AbstractMap under its minified name: a type alias for the real one.
package Js

typealias h_2<K, V> = kotlin.collections.AbstractMap<K, V>
