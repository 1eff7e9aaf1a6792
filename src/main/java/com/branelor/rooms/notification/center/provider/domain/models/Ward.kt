package com.branelor.rooms.notification.center.provider.domain.models

import androidx.annotation.Keep

/**
 * A ward an announcement is addressed to; the announcement chips show its first name.
 */
@Keep
data class Ward(
    val firstName: String = ""
)
