/*
 * Wraps a received RemoteConfig holding subscriptions so it travels as one value.
 */
package app.preferences

import model.RemoteConfig

data class SubscriptionsReceived(
    val subscriptions: RemoteConfig
)
