/*
 * Holds one directory as Gson parses it: its own id, name and raw string timestamps, plus
 * directories and files as DocumentDTO lists and path as DocumentPathDTO entries.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ParentDirectoryDTO(

    @b_2("id")
    val id: Long? = null,

    @b_2("filename")
    val filename: String? = null,

    @b_2("created_at")
    val createdAt: String? = null,

    @b_2("directories")
    val directories: List<DocumentDTO>? = null,

    @b_2("files")
    val files: List<DocumentDTO>? = null,

    @b_2("path")
    val path: List<DocumentPathDTO>? = null,

    @b_2("updated_at")
    val updatedAt: String? = null,
)
