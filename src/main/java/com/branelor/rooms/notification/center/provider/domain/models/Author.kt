/*
 * Holds an author's details; every field has a default, so Announcement can use Author() as its
 * own default.
 */
package com.branelor.rooms.notification.center.provider.domain.models

import androidx.annotation.Keep

@Keep
data class Author(
    val userId: String = "",
    val avatarUrl: String = "",
    val firstName: String = "",
    val lastName: String = ""
)
