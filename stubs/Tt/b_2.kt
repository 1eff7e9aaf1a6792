// Stand-in for kotlin-reflect's JvmPrimitiveType under its minified name: a type alias for the real one.
package Tt

typealias b_2 = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
