/*
 * Turns an untyped payload into a state for target, with the conversion chosen by the source value
 * fixed at construction. The chips state is read again on each call.
 */
package app.messages.contacts

import Js.z_2
import app.mappers.SelectAllValues
import app.messages.ui.AttachmentSelected
import com.branelor.global.messages.ui.models.BranelorAttachment

class SelectionForwarder(
    val source: Int,
    val dependencies: ChipsState,
    val target: (Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(selectAll: Any?) {
        // Source 0 expects SelectAllValues and any other source expects BranelorAttachment. A
        // mismatched payload throws ClassCastException.
        when (source) {
            0 -> {
                val selectAllValues = selectAll as SelectAllValues
                // Pairs the select-all values with the sections current at call time.
                target(ContactsState(selectAllValues, dependencies.currentState().sections))
            }

            else -> {
                val attachment = selectAll as BranelorAttachment
                // Passes the whole current state through z_2.r1, where source 0 uses only its
                // sections.
                target(AttachmentSelected(attachment, z_2.r1(dependencies.currentState())))
            }
        }
    }
}
