package app.chatconnection

import app.chat.channels.ChatConnectionEnsurer
import app.result.LoadResult

/** Keeps the signed-in user's chat connection: screens call [connect] before they read chat data. */
class SubscriptionRepository(private val connectionEnsurer: ChatConnectionEnsurer) {
    suspend fun connect(): LoadResult = connectionEnsurer.ensureConnected()
}
