// Stand-in for Compose's keyboard controller implementation (the one class behind SoftwareKeyboardController, which
// the callers cast to) under a made-up name: it hands on to the real controller, and close() hides the keyboard.
package ui

import androidx.compose.ui.platform.SoftwareKeyboardController

class HandleCloser(private val controller: SoftwareKeyboardController) :
    OptionalHandle, SoftwareKeyboardController by controller {
    fun close() = controller.hide()
}
