// Stand-in for Kotlin's FunctionReference (kotlin.jvm.internal) under its minified name.
package et

typealias g_2 = kotlin.jvm.internal.FunctionReference
