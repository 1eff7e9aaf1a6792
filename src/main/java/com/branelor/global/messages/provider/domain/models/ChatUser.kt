package com.branelor.global.messages.provider.domain.models

/** The signed-in user as the messages screens see them: staff, who may write to students, guardians and staff, or a family member or student (a [Member]). */
sealed class ChatUser {
    abstract val id: String
    abstract val name: String
    abstract val image: String
    abstract val language: String

    data class Staff(
        override val id: String,
        override val name: String,
        override val image: String,
        override val language: String,
        val accessLevel: Int,
        val studentsCount: Int,
        val canMessage: Boolean? = true,
    ) : ChatUser()

    data class Member(
        override val id: String,
        override val name: String,
        override val image: String,
        override val language: String,
    ) : ChatUser()
}
