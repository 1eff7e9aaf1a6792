package app.translation

import app.chat.channels.ChatRepository
import app.result.Success
import io.getstream.chat.android.models.Channel

/** Turns the auto-translation of a channel's messages (cid "type:id") on when it is off and off when it is on. */
class SetAutoTranslateUseCase(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(cid: String): Any? {
        val client = chatRepository.chatClientProvider.get()
        val type = cid.substringBefore(":")
        val id = cid.substringAfter(":")
        val channel = (client.queryChannel(type, id, 0).execute() as? Success)?.data as? Channel ?: return null
        val enabled = channel.extraData[AUTO_TRANSLATION] == true
        return client.updateChannelPartial(type, id, mapOf(AUTO_TRANSLATION to !enabled), emptyList()).execute()
    }

    companion object {
        const val AUTO_TRANSLATION = "auto_translation_enabled"
    }
}
