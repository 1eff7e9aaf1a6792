package app.preferences

import notifications.RemoteConfig

/**
 * Login event that carries the remote config holding the school subscriptions.
 */
data class InitializeSubscriptions(val schoolSubscriptions: RemoteConfig): LoginEvent
