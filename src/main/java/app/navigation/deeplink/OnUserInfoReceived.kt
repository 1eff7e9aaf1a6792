/*
 * Event that carries a ChatIdHolder under the name userInfo.
 */
package app.navigation.deeplink

import app.util.ChatIdHolder

internal data class OnUserInfoReceived(val userInfo: ChatIdHolder) : MainEvent
