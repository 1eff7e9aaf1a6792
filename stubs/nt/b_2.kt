// Stand-in for kotlin-reflect's CallableDescriptor under its minified name: a type alias for the real one.
package nt

typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
