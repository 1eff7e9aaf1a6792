package app.preferences

/** Content type lambda for lazy list items; always yields null. */
class NoOpLambda(private val id: Int) : Function1<Any?, Any?> {
    /**
     * id is ignored; both instances return null for every item.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val noOpFirst = NoOpLambda(0)
        val noOpSecond = NoOpLambda(1)
    }
}
