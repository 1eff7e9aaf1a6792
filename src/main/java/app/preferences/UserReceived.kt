/*
 * Event carrying the received chat session as its user.
 */
package app.preferences

import model.ChatSession

data class UserReceived(val user: ChatSession):LoginEvent
