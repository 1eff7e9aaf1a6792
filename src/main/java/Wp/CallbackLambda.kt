package Wp

/** Kind 20: the thread-info content's thread settings click, handed on to the page's callback with its value. */
class CallbackLambda(private val kind: Int, private val callback: Zs.l_2<*, *>) : Zs.l_2<Any?, Unit> {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as Zs.l_2<Any?, Any?>).invoke(value)
    }
}
