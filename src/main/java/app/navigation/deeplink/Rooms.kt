/*
 * Rooms part of screen state: user info, badge count, session-expired action.
 */
package app.navigation.deeplink

import app.navigation.actions.CloseAction

internal data class Rooms(
    val userInfo: QuickContactsLambda?,
    val roomsBadges: ConstantsHolder,
    val showSessionExpiredError: CloseAction,
)
