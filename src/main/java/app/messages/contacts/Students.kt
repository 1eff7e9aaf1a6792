/*
 * Wraps the students tab's items as a UiStateProvider that returns them unchanged.
 */
package app.messages.contacts

data class Students(
    val items: Bu.i_2,
) : UiStateProvider {
    override fun getState(): Bu.i_2 = items
}
