// Stand-in for kotlin-reflect's ValueParameterDescriptor under its minified name: a type alias for the real one.
package nt

typealias b0_2 = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
