/*
 * Holds one page of chat audiences as Gson reads it, with the same totals and integer page tokens
 * as ClassesDTO. Every field is nullable, so readers must allow for omitted keys.
 */
package com.branelor.global.messages.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** One page of the chat audiences (`v2/clients/{id}/chat/audiences`). */
data class ContactsResponse(
    @SerializedName("users") val users: List<ContactDTO>?,
    @SerializedName("total_items") val totalItems: Int?,
    @SerializedName("total_pages") val totalPages: Int?,
    @SerializedName("next_page_token") val nextPageToken: Int?,
    @SerializedName("previous_page_token") val previousPageToken: Int?,
)

/**
 * One contact, which carries both an id and a separate chatUserId.
 */
data class ContactDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("chat_user_id") val chatUserId: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("client_ids") val clientIds: List<Int>?,
)
