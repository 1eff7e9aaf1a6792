package ext

/** Small checks on values that the stream's post content makes. */
object Extensions {
    /** Whether [list] holds exactly one item. */
    @JvmStatic
    fun isSingle(list: Collection<*>): Boolean = list.size == 1
}
