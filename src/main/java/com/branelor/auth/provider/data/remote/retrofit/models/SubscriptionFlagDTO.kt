package com.branelor.auth.provider.data.remote.retrofit.models

/** One feature flag of a subscription, as the server sends it. */
data class SubscriptionFlagDTO(
    val name: String?,
    val isEnabled: Boolean?,
)
