/*
 * Holds one document record as parsed from JSON, each property filled from the key named in its
 * annotation, with the owner nested as a DocumentOwnerDTO.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Every property defaults to null, so keys absent from the JSON leave that property null; note
 * "groups" fills groupIds and "public" fills isFilePublic.
 */
@Keep
data class DocumentDTO(
    @field:b_2("id") val id: Long? = null,
    @field:b_2("filename") val filename: String? = null,
    @field:b_2("created_at") val createdAt: String? = null,
    @field:b_2("updated_at") val updatedAt: String? = null,
    @field:b_2("mime_group") val mimeGroup: String? = null,
    @field:b_2("mime_type") val mimeType: String? = null,
    @field:b_2("owner") val owner: DocumentOwnerDTO? = null,
    @field:b_2("size") val size: String? = null,
    @field:b_2("groups") val groupIds: List<String>? = null,
    @field:b_2("public") val isFilePublic: Boolean? = null,
    @field:b_2("children_count") val childrenCount: Int? = null,
    @field:b_2("group_names") val groupNames: List<String>? = null,
    @field:b_2("download_url") val downloadUrl: String? = null,
)
