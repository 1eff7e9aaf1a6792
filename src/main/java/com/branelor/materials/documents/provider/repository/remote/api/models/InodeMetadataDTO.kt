/*
 * Holds the metadata object nested in InodeDTO; each nullable field stays null when its JSON key
 * is missing.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class InodeMetadataDTO(

    @b_2("path")
    val path: String? = null,

    @b_2("file_size")
    val fileSize: Long? = null,

    @b_2("mime_group")
    val mimeGroup: String? = null,

    @b_2("mime_type")
    val mimeType: String? = null,
)
