/*
 * An action that sets menuVisible's value to true, which shows the menu.
 */
package toggle

/** Shows the filter menu. */
class OpenMenuLambda(@JvmField val kind: Int, @JvmField val menuVisible: e0.c0_2<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (menuVisible as e0.c0_2<Boolean>).value = true
    }
}
