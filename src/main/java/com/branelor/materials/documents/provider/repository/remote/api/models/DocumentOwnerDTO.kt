/*
 * Describes a document's owner as read from JSON; every field defaults to null, so absent keys
 * stay null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class DocumentOwnerDTO(
    @field:b_2("arn") val arn: String? = null,
    @field:b_2("avatar") val avatar: String? = null,
    @field:b_2("email") val email: String? = null,
    @field:b_2("name") val name: String? = null,
)
