/*
 * Callback that opens a confirmation dialog, using the fragment manager found from the view and
 * title and message strings from the context. The dialog gets a code-0 ClickAction, which passes
 * SaveLanguage with the state's current language and the enabled flag to onConfirm.
 */
package app.preferences

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import ui.DialogUtils

class ShowDialogAction(
    private val state: LanguagePreferenceScreenState,
    private val onConfirm: (SaveLanguage) -> Unit,
    private val context: Context,
    private val view: View,
    private val isEnabled: Boolean
) : () -> Unit {
    override fun invoke() {
        DialogUtils.showConfirmationDialog(
            FragmentManager.findFragmentManager(view),
            context.getString(R.string.breadcrumb_optional_notifications_title),
            context.getString(R.string.breadcrumb_optional_notifications_message),
            R.string.go_to_settings,
            R.string.alert_dialog_no,
            ClickAction(onConfirm, state, isEnabled),
            null,
            321
        )
    }
}
