/*
 * Calls I_2.f with 0 only when sender info is present, the handler value is -1, infoFetcher.h.a()
 * is false, a pin is requested and maxPinned holds fewer than 3.
 */
package app.chat.ui4

import I.I_2
import app.chat.ui2.ChatComposables
import compose.runtime.h1_2

suspend fun scrollOnUnreadSuspend(
    messageOffsetHandler: Int,
    senderInfo: ChatComposables?,
    requestPin: Boolean,
    infoFetcher: I_2,
    maxPinned: h1_2,
) {
    // maxPinned must hold a Number, or this cast throws.
    val pinnedCount = maxPinned.value as Number
    val scrolling = infoFetcher.h.a()
    if (senderInfo != null &&
        messageOffsetHandler == -1 &&
        !scrolling &&
        requestPin &&
        pinnedCount.toInt() < 3
    ) {
        I_2.f(infoFetcher, 0)
    }
}
