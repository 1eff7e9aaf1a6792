/*
 * Holds a name and path pair parsed from JSON, both null when absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class DocumentPathDTO(
    @field:b_2("name") val name: String? = null,
    @field:b_2("path") val path: String? = null,
)
