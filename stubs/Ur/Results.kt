// Stand-ins for Stream's result types under their minified names (Ur.*). The project holds those types as
// app.result (LoadResult, Success, Failure, Token for the error); these names hand on to them, and a_2 is the
// generic error with a message.
package Ur

typealias d_2 = app.result.Token
typealias e_2 = app.result.Failure

class a_2(val message: String) : app.result.Token() {
    override fun getValue(): String = message

    override fun equals(other: Any?) = other is a_2 && other.message == message

    override fun hashCode() = message.hashCode()

    override fun toString() = "GenericError($message)"
}

/** Stream's Result (of a value of type T) and its Success, whose value is a. */
typealias g_2<T> = app.result.LoadResult

typealias f_2 = app.result.Success

val f_2.a: Any? get() = data
