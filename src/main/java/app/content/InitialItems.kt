package app.content

/** The list a state starts with. */
object InitialItems {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
