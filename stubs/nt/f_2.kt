// Stand-in for kotlin-reflect's ClassDescriptor under its minified name: a type alias for the real one.
package nt

typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
