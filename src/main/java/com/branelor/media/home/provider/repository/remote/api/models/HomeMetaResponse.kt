/*
 * Gson model for the meta object, carrying only a nullable logo_url string.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class HomeMetaResponse(
    @field:b_2("logo_url") val logoUrl: String? = null
)
