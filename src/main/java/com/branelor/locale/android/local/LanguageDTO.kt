/*
 * Pairs a language name with its code, read from JSON keys.
 */
package com.branelor.locale.android.local

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class LanguageDTO(
    @field:b_2("language") val language: String,
    @field:b_2("code") val code: String
)
