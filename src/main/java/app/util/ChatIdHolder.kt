package app.util

/** The outcome of loading the signed-in user's session. */
typealias ChatIdHolder = results.ChatIdHolder<model.ChatSession>
