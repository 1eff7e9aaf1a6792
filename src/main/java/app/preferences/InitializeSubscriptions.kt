/*
 * Event that carries a RemoteConfig as its school subscriptions.
 */
package app.preferences

import model.RemoteConfig

data class InitializeSubscriptions(val schoolSubscriptions: RemoteConfig): LoginEvent
