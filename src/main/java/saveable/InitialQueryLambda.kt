package saveable

/** The saved search query's first value: an empty query. */
class InitialQueryLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = e0.w_2.u("")
}
