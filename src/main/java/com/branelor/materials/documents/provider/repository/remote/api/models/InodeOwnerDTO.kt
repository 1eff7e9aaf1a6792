/*
 * Holds the owner object nested in InodeDTO, with its id and name both optional.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class InodeOwnerDTO(

    @b_2("id")
    val id: Long? = null,

    @b_2("name")
    val name: String? = null,
)
