// Stand-in for kotlin-reflect's KotlinType under its minified name: a type alias for the real one.
package bu

typealias y_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
