/*
 * Holds one page of the user's courses as Gson reads it, with integer page tokens for paging.
 * Every field is nullable, so readers must allow for keys the response omits.
 */
package com.branelor.global.messages.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** One page of the user's courses (`v2/users/me/courses`). */
data class ClassesDTO(
    @SerializedName("classes") val classes: List<ClassDTO>?,
    @SerializedName("total_items") val totalItems: Int?,
    @SerializedName("total_pages") val totalPages: Int?,
    @SerializedName("next_page_token") val nextPageToken: Int?,
    @SerializedName("previous_page_token") val previousPageToken: Int?,
)

/**
 * One course; BranelorUserMetadataDTO's sharedClasses uses it too.
 */
data class ClassDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("class_name") val className: String?,
    @SerializedName("enrollments") val enrollments: Int?,
)
