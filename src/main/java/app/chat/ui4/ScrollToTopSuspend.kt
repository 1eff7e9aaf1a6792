/*
 * Calls j(0, 0) on the given list state with no condition.
 */
package app.chat.ui4

import I.I_2

suspend fun scrollToTopSuspend(listState: I_2) {
    listState.j(0, 0)
}
