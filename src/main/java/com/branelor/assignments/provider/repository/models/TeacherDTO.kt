/*
 * Holds a teacher's id, names, avatar URL and user id under Gson field names; every field is
 * nullable with a null default.
 */
package com.branelor.assignments.provider.repository.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class TeacherDTO(
    @b_2("id") val id: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
    @b_2("avatarUrl") val avatarUrl: String? = null,
    @b_2("userId") val userId: String? = null,
)
