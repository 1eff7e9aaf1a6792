/*
 * A function object that hands each string it receives to ViewVisibilityUtils.applyText, together
 * with the ComposeView it holds.
 */
package app.settings

import views.ViewVisibilityUtils

import androidx.compose.ui.platform.ComposeView

class ComposeTextConsumer(
    private val view: ComposeView,
    private val variant: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (variant) {
            0 -> ViewVisibilityUtils.applyText(view, text)
            else -> ViewVisibilityUtils.applyText(view, text)
        }
    }
}
