/*
 * Event carrying remote config that drives chat refresh, badges and navigation.
 */
package app.navigation.deeplink

import model.RemoteConfig

internal data class OnSubscriptionsReceived(val subscriptions: RemoteConfig) : MainEvent
