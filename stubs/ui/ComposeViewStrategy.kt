// Stand-in for Compose's ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed under a made-up name: `instance`
// is the strategy object (for com/branelor/core/webbrowser/WebBrowserFragment).
package ui

import androidx.compose.ui.platform.ViewCompositionStrategy

object ComposeViewStrategy {
    @JvmField
    val instance: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
