/*
 * Wraps the JSON "languages" array as a list of LanguageDTO entries.
 */
package com.branelor.locale.android.local

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class LanguagesDTO(
    @field:b_2("languages") val languages: List<LanguageDTO>
)
