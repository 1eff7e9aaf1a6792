/*
 * A no-argument callback that sends one event to ChannelOptionsViewModel, chosen by the integer
 * code mockFile, and sets the shared events flag to false.
 */
package app.channel.settings

import androidx.compose.runtime.MutableState

class ChannelEventAction(
    private val subResources: ChannelOptionsViewModel,
    private val events: MutableState<Boolean>,
    private val mockFile: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Codes 0 and 1 send Push or ContentSlot before clearing the flag; code 2 and every other
        // value clear it first, then send LegacyTransition(0).
        when (mockFile) {
            0 -> {
                subResources.sendEvent(Push)
                events.value = false
            }

            1 -> {
                subResources.sendEvent(ContentSlot)
                events.value = false
            }
            2 -> {
                events.value = false
                subResources.sendEvent(LegacyTransition(0))
            }
            else -> {
                events.value = false
                subResources.sendEvent(LegacyTransition(0))
            }
        }
    }
}
