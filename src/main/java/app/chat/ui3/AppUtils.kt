package app.chat.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui2.ChatComposables

/** The app's composables of selectable rows that the decompiled lists call with their composer. */
object AppUtils {
    /** A title and its subtitle, selected or not; a click runs [onClick]. */
    @JvmStatic
    fun renderSelectableTitleRow(
        selected: Boolean, title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int,
    ) = ChatComposables.SelectableRow(selected, listOf(title, subtitle), modifier, onClick, composer, changed)
}
