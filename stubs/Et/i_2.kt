// Stand-in for kotlin-reflect's JvmType.Object under its minified name: a type alias for the real one.
package Et

typealias i_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Object
