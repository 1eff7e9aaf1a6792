// Stand-in for androidx.collection's MutableObjectIntMap under a made-up name: the instances a recompose scope
// observed, each with the token of the composition that read it.
package collection

typealias ObservationSet = androidx.collection.MutableObjectIntMap<Any>
