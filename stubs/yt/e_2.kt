// Stand-in for kotlin-reflect's JavaMethodDescriptor under its minified name: a type alias for the real one.
package yt

typealias e_2 = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
