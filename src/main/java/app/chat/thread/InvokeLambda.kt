package app.chat.thread

/**
 * A row's click, remembered once per click handler: it calls [action]. [kind] is the row it serves (4 the info
 * navigation row, 5 the info action row's button); each calls its handler alike.
 */
class InvokeLambda(private val kind: Int, private val action: Function0<*>?) : Zs.a_2<Unit> {
    override fun invoke() {
        action?.invoke()
    }
}
