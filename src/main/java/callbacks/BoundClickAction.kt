package callbacks

/** A click that hands [action] the value it was made with ([kind] 28: a stream post's related items). */
class BoundClickAction(private val kind: Int, private val action: Function1<Any?, Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        action(value)
    }
}
