/*
 * Gson model for the home feed payload, mapping events, combined_feed and menus to nullable lists,
 * each null when its key is missing.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class HomeFeedResponse(
    @field:b_2("events") val events: List<EventResponse>? = null,
    @field:b_2("combined_feed") val combinedFeed: List<CombinedFeedResponse>? = null,
    @field:b_2("menus") val menus: List<MenuResponse>? = null
)
