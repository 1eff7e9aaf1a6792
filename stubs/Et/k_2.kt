// Stand-in for kotlin-reflect's JvmType under its minified name: a type alias for the real one.
package Et

typealias k_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
