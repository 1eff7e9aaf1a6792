/*
 * Calls j with the index and offset unless the index is -1 or listState.h.a() is true.
 */
package app.chat.ui4

import I.I_2

suspend fun scrollToItemSuspend(
    index: Int,
    listState: I_2,
    scrollOffset: Int,
) {
    if (index != -1 && !listState.h.a()) {
        listState.j(index, scrollOffset)
    }
}
