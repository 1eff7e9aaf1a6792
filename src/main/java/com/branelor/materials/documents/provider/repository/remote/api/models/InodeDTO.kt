/*
 * Holds one inode record as Gson parses it, mapping each snake_case JSON key to a property through
 * b_2, the SerializedName alias, with owner and metadata nested.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class InodeDTO(

    @b_2("children_count")
    val childrenCount: Int? = null,

    @b_2("download_url")
    val downloadUrl: String? = null,

    @b_2("external_arn")
    val externalArn: String? = null,

    @b_2("filename")
    val filename: String? = null,

    @b_2("groups")
    val groups: List<String>? = null,

    @b_2("id")
    val id: Long? = null,

    @b_2("inode_id")
    val inodeId: String? = null,

    @b_2("metadata")
    val metadata: InodeMetadataDTO? = null,

    @b_2("mime_group")
    val mimeGroup: String? = null,

    @b_2("owner")
    val owner: InodeOwnerDTO? = null,

    @b_2("parent_id")
    val parentId: Long? = null,

    @b_2("read_only")
    val readOnly: Boolean? = null,

    @b_2("type")
    val type: String? = null,

    @b_2("user_id")
    val userId: String? = null,

    @b_2("public")
    val isFilePublic: Boolean? = null,
)
