package com.branelor.media.home.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/** An event of a school's home section; any field may be absent. Its dates are ISO dates with an offset. */
@Keep
data class EventResponse(
    @field:b_2("id") val id: String? = null,
    @field:b_2("title") val title: String? = null,
    @field:b_2("venue") val venue: String? = null,
    @field:b_2("all_day") val allDay: Boolean? = null,
    @field:b_2("start_at") val startAt: String? = null,
    @field:b_2("end_at") val endAt: String? = null,
    @field:b_2("custom_section_id") val customSectionId: String? = null,
)
