package com.branelor.global.messages.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** One user of a school's chat audience in full (`v2/clients/{id}/chat/audiences/{user_id}`): their details, family and the classes shared with the signed-in user. */
data class BranelorUserMetadataDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("chat_user_id") val userId: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("client_ids") val clientIds: List<Int>?,
    @SerializedName("wards") val wards: List<BranelorUserMetadataDTO>?,
    @SerializedName("guardians") val guardians: List<BranelorUserMetadataDTO>?,
    @SerializedName("buildings") val buildings: List<String>?,
    @SerializedName("associated_wards") val associatedWards: List<BranelorUserMetadataDTO>?,
    @SerializedName("shared_classes") val sharedClasses: List<ClassDTO>?,
)
