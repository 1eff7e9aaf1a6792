package com.branelor.badges.remote.models

/** A class's badge counts in the badges socket's messages, by kind (each may be absent). */
data class SubscriptionBadges(
    val classwork: Int? = null,
    val stream: Int? = null,
    val behavior: Int? = null,
    val notifications: Int? = null,
)
