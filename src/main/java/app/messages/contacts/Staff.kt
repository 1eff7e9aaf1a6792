/*
 * Wraps the staff tab's items as a UiStateProvider that returns them unchanged.
 */
package app.messages.contacts

data class Staff(
    val items: Bu.i_2,
) : UiStateProvider {
    override fun getState(): Bu.i_2 = items
}
