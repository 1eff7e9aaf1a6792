// Stand-in for androidx.collection's MutableScatterMap under a made-up name: a recompose scope's tracked derived
// states, each with the value it had when the scope last read it.
package collection

typealias IntSetBuilder = androidx.collection.MutableScatterMap<Any, Any?>
