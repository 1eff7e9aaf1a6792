package app.callbacks

import app.messages.contacts.ActionQuickContactsToMessageThread
import com.branelor.global.messages.ui.contacts.QuickContactsFragment
import com.google.android.gms.internal.measurement.x1_2

/** A two-argument callback of [target], by [kind]: 10 opens the quick contacts' new thread (its channel id and the member role). */
class DispatchingFunction(private val target: Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            10 -> x1_2.l(target as QuickContactsFragment).navigate(ActionQuickContactsToMessageThread(first as String, second as String))
        }
    }
}
