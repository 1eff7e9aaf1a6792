/*
 * Wraps the backend's chat API calls for channels, members, the user's chat token and message
 * reports, so that each call gives back a result value instead of throwing. Every method casts the
 * held value to ChatApi, makes one request and turns any exception into Failure(GenericError).
 * Calls whose body goes unread decide success by the raw HTTP status and return Success(Unit); the
 * rest hand the response to ResponseMapper.toResult. The class keeps no state beyond the held API,
 * so its calls need no set order.
 */
package app.chat

import app.chat.responses.ResponseMapper
import app.chat.token.ChatToken
import app.messages.remote.ChatApi
import com.branelor.global.messages.provider.repository.remote.api.models.AutoTranslateDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUserTokenDataDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelRequestDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateMemberDTO
import com.branelor.global.messages.provider.repository.remote.api.models.MemberListDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ReportMessageRequestDTO
import kotlin.NoWhenBranchMatchedException
import result.Failure
import result.GenericError
import result.Success
import retrofit2.Response

/** Retrofit's Response keeps the raw response in its field rawResponse, whose getter is raw(). */
internal val Response<*>.rawResponse: okhttp3.Response get() = raw()

/**
 * [ChatHolder]'s kind 5, moved out of that merged class (which can't compile yet), its lines unchanged but for the
 * holder's name: the chat REST facade over the backend's [ChatApi]; each call gives Success or Failure(GenericError).
 * createChannel(channelId, name) calls updateChannel, the interface's call of that form (the create-channel body under
 * a channel's id). submitBatch and the chat users' upserts stay in ChatHolder until their request types are written.
 */
class ChatRemote(
  @JvmField var `value`: Any?,
  @JvmField var kind: Int,
) {
  // Fixes kind at 5 and stores the API in value, which each method casts back to ChatApi. If the
  // primary constructor stores some other type there, every call fails that cast, and the catch
  // turns the failure into Failure(GenericError).
  public constructor(api: ChatApi) : this(api, 5)

  public suspend fun setAutoTranslate(
    channelId: String,
    memberId: String,
    enabled: Boolean,
  ): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      // The enabled flag is sent as the request body and applies only to the given member of the
      // given channel.
      val response = api.updateAutoTranslate(channelId, memberId, AutoTranslateDTO(enabled))
      return ResponseMapper.toResult(response)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public suspend fun createChannel(channelId: String, name: String): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      val response = api.updateChannel(channelId, CreateChannelRequestDTO(name))
      // Only the HTTP status counts here and the body is never read, so any 2xx response gives
      // Success(Unit).
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public suspend fun addMembers(channelId: String, memberIds: List<String>): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      // Each id becomes its own member entry. An empty list still sends the request, with no
      // members in it.
      val members = memberIds.map { CreateMemberDTO(it) }
      val response = api.addMembers(channelId, MemberListDTO(members))
      return ResponseMapper.toResult(response)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public suspend fun deleteChannel(channelId: String): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      val response = api.deleteChannel(channelId)
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public suspend fun fetchChatToken(): Any {
    try {
      val result = ResponseMapper.toResult((this@ChatRemote.`value` as ChatApi).getUserTokens())
      return when (result) {
        is Failure -> result
        is Success -> {
          // The cast assumes that toResult's Success carries the token DTO. A missing data block
          // or token gives an empty ChatToken, not a failure.
          val tokenData = result.data as ChatUserTokenDataDTO
          val token = tokenData.data?.token
          Success(ChatToken(token ?: ""))
        }
        else -> throw NoWhenBranchMatchedException()
      }
    } catch (e: Exception) {
      // This also catches the NoWhenBranchMatchedException thrown above for a result that is
      // neither Failure nor Success, so that case also ends as Failure(GenericError).
      return Failure(GenericError)
    }
  }

  public suspend fun removeMember(channelId: String, memberId: String): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      // Sends one member in the same list body that addMembers uses, so each call removes exactly
      // one member.
      val response = api.removeMembers(channelId, MemberListDTO(listOf(CreateMemberDTO(memberId))))
      return ResponseMapper.toResult(response)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public suspend fun deleteMessage(remoteId: Int): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      // Passes the numeric remote id to the API's withdrawReport call. Only the HTTP status
      // decides the result.
      val response = api.withdrawReport(remoteId)
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public suspend fun reportMessage(
    sender: String,
    target: String,
    content: String,
    chatMessageId: String,
    userId: String,
    timestamp: String,
  ): Any {
    try {
      val api = this@ChatRemote.`value` as ChatApi
      // The six string arguments fill the report body in the order the caller gives them.
      val response = api.reportMessage(
          ReportMessageRequestDTO(sender, target, content, chatMessageId, userId, timestamp)
        )
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }
}
