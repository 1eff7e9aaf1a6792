package app.messages.ui2

import app.messages.events.MessageResendEvent

/**
 * Wraps a resend event so it can travel as a MessageMenuEvent.
 */
data class OnMessageResend(
    val event:MessageResendEvent
):MessageMenuEvent
