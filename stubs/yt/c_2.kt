// Stand-in for kotlin-reflect's JavaClassDescriptor under its minified name: a type alias for the real one.
package yt

typealias c_2 = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
