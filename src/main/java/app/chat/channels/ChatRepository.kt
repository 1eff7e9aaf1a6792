package app.chat.channels

import javax.inject.Provider
import jo.B0_2

/**
 * What chat actions need: the chat client, and the check that it is connected.
 */
class ChatRepository(
    val chatClientProvider: Provider<B0_2>,
    val connectionEnsurer: ChatConnectionEnsurer,
)
