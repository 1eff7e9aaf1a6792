package com.branelor.auth.v2.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName

/** The body of `PUT api/v1/users/app_version` (UpdateVersionApi): the app version that the user's device runs. */
data class UpdateVersionDTO(
    @SerializedName("app_version") val appVersion: String,
)
