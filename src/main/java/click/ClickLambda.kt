package click

/** A click that hands on to [onClick]. */
class ClickLambda(@JvmField val kind: Int, @JvmField val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
