// Stand-in for the interaction-tracking library's view target under a made-up package: what a
// tap hit, as the locators in app/tracking/targets describe it.
package tracking

import android.view.View

data class LocatorTarget(
    val view: View,
    val identifier: String,
    val itemId: String?,
    val tag: String?,
    val textContent: String?,
    val listenerType: String,
    val hierarchy: String,
)
