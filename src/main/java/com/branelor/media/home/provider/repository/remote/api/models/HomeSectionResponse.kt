/*
 * Gson wrapper that nests the feed under "home" and the metadata under "meta", both nullable.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class HomeSectionResponse(
    @field:b_2("home") val home: HomeFeedResponse? = null,
    @field:b_2("meta") val meta: HomeMetaResponse? = null
)
