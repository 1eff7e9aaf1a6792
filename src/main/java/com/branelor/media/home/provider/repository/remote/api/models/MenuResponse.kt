/*
 * Gson model for one menu entry with optional breakfast, lunch and dinner strings; a missing key
 * leaves that field null.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class MenuResponse(
    @field:b_2("breakfast") val breakfast: String? = null,
    @field:b_2("lunch") val lunch: String? = null,
    @field:b_2("dinner") val dinner: String? = null
)
