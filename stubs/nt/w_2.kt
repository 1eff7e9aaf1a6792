// Stand-in for kotlin-reflect's FunctionDescriptor under its minified name: a type alias for the real one.
package nt

typealias w_2 = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
