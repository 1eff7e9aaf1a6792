package extensions

import K1.z_2
import app.shared.ChatUtils

/** Whether notifications reach the user: allowed for the app, and no channel of it blocked. */
fun z_2.notificationsAllowed(): Boolean = ChatUtils.areChannelsEnabled(manager)
