/*
 * Event whose badge list size becomes the rooms badge count.
 */
package app.navigation.deeplink

internal data class OnBadgesUpdate(val badges: List<Any?>) : MainEvent
