/*
 * Menu event carrying the ResendInfo needed to resend a message.
 */
package app.messages.ui2

import app.messages.info.ResendInfo

data class OnMessageResend(
    val resendInfo: ResendInfo
):MessageMenuEvent
