package data

import model.ChatSession

/** The session result that the session source emits. */
typealias ChatIdHolder = results.ChatIdHolder<ChatSession>
