// Stand-in for kotlin-reflect's JvmType.Primitive under its minified name: a type alias for the real one.
package Et

typealias j_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Primitive
