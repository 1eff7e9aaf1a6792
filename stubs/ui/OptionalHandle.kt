// Stand-in for Compose's SoftwareKeyboardController under a made-up name (the nullable value of
// LocalSoftwareKeyboardController.current that its callers close once their action is done).
package ui

import androidx.compose.ui.platform.SoftwareKeyboardController

interface OptionalHandle : SoftwareKeyboardController
