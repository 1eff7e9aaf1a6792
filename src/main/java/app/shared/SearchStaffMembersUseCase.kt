package app.shared

import app.messages.remote.ChatApi
import app.results.Outcome
import com.branelor.global.messages.provider.repository.remote.api.models.ReportMessageRequestDTO

/**
 * The message thread's report of a message (the view model's reportMessageUseCase): filed with the moderators
 * ([ChatApi.reportMessage]) by [sender], with its type as the target and its reason and comment as the content.
 */
class SearchStaffMembersUseCase(private val chatApi: ChatApi, private val sender: () -> String) {
    suspend fun execute(messageId: String, channelId: String, reportType: String, reason: String, comment: String?): Outcome<Unit> = try {
        val content = listOfNotNull(reason, comment?.takeIf { it.isNotBlank() }).joinToString("\n")
        val response = chatApi.reportMessage(
            ReportMessageRequestDTO(sender(), reportType, content, messageId, sender(), java.time.Instant.now().toString()),
        )
        if (response.isSuccessful) Outcome(Unit) else Outcome(null, Exception(response.message()))
    } catch (e: Exception) {
        Outcome(null, e)
    }
}
