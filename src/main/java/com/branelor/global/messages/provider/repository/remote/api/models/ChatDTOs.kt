package com.branelor.global.messages.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** The chat user token that `POST api/v1/chat/user_tokens` gives the signed-in user (the chat client connects with it). */
data class ChatUserTokenDataDTO(
    @SerializedName("data") val data: ChatUserTokenDTO?,
)

data class ChatUserTokenDTO(
    @SerializedName("token") val token: String?,
)

/** A channel to create, or the new name of one. */
data class CreateChannelRequestDTO(
    @SerializedName("name") val name: String?,
)

/** The channel that `POST api/v1/chat/channels` made. */
data class CreateChannelResponseDTO(
    @SerializedName("data") val data: CreatedChannelDTO?,
)

data class CreatedChannelDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("client_id") val clientId: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("channel_id") val channelId: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("owner_id") val ownerId: String?,
    @SerializedName("members") val members: List<ChannelMemberDTO>?,
)

data class ChannelMemberDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("member_id") val memberId: String?,
)

/** The members added to or removed from a channel. */
data class MemberListDTO(
    @SerializedName("members") val members: List<CreateMemberDTO>,
)

data class CreateMemberDTO(
    @SerializedName("member_id") val memberId: String,
)

/** A member's automatic translation of a channel, on or off. */
data class AutoTranslateDTO(
    @SerializedName("auto_translate") val enabled: Boolean,
)

/** A message reported to the moderators. */
data class ReportMessageRequestDTO(
    @SerializedName("sender") val sender: String,
    @SerializedName("target") val target: String,
    @SerializedName("content") val content: String,
    @SerializedName("chat_message_id") val chatMessageId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("timestamp") val timestamp: String,
)

/** The chat users to create or update. */
data class ChatUpsertUserBody(
    @SerializedName("users") val users: List<ChatUpsertUserDTO>,
)

data class ChatUpsertUserDTO(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
)
