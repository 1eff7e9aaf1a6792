/*
 * Wraps a MessageThreadEvent so it can be sent as a MessageMenuEvent.
 */
package app.messages.ui2

import app.messages.analytics.MessageThreadEvent

data class OnTrackMessageThreadViewed(val event: MessageThreadEvent) : MessageMenuEvent
