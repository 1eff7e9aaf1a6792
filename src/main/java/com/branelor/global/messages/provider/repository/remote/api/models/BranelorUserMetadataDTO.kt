package com.branelor.global.messages.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** A chat user's metadata in a school's audience (`v2/clients/{client_id}/chat/audiences/{user_id}`). */
data class BranelorUserMetadataDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("chat_user_id") val userId: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("client_ids") val clientIds: List<String>?,
    @SerializedName("buildings") val buildings: List<String>?,
    @SerializedName("guardians") val guardians: List<BranelorUserMetadataDTO?>?,
    @SerializedName("wards") val wards: List<BranelorUserMetadataDTO?>?,
    @SerializedName("associated_wards") val associatedWards: List<BranelorUserMetadataDTO?>?,
)
