/*
 * Carries translated instructions, title and name under Gson field names; each field is nullable,
 * defaulting to null.
 */
package com.branelor.assignments.provider.repository.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class TranslatedAssignmentDTO(
    @b_2("instructions") val instructions: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("name") val name: String? = null,
)
