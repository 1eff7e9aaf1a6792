/*
 * Event carrying global messages badges, copied straight into screen state.
 */
package app.navigation.deeplink

import app.messages.badges.GlobalMessagesBadges

internal data class OnGlobalMessagesBadgesReceived(val globalMessagesBadges: GlobalMessagesBadges) : MainEvent
