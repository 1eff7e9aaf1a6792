package com.branelor.global.messages.ui.models

import app.user.UserRole
import java.io.Serializable
import java.util.Locale

/**
 * A school user as the screens show them: the account's names, role, wards and classes, or a chat user's full name,
 * locale, email and schools; a contact's avatar, schools (clientIds), wards or guardians and the rooms (classes) that the
 * signed-in user shares with them.
 */
data class BranelorUserUI(
    val userId: String,
    val userName: String = "",
    val lastName: String = "",
    val firstName: String = "",
    val role: UserRole? = null,
    val otherUsersList: List<L9.b_2?>? = null,
    val access: List<String> = emptyList(),
    val guardianWards: List<BranelorUserUI> = emptyList(),
    val staffWards: List<BranelorUserUI> = emptyList(),
    val studentWards: List<BranelorUserUI> = emptyList(),
    val classes: List<BranelorClassUI> = emptyList(),
    val alternativeClasses: List<BranelorClassUI>? = null,
    val alternativeGuardianClasses: Map<String, List<BranelorClassUI>> = emptyMap(),
    val subscriptionProfileId: Boolean = false,
    val fullName: String? = null,
    val locale: Locale? = null,
    val email: String? = null,
    val userRole: UserRole? = role,
    val schoolIds: List<String>? = null,
    val avatarUrl: String? = null,
    val clientIds: List<Int>? = null,
    val wards: List<BranelorUserUI>? = null,
    val guardians: List<BranelorUserUI>? = null,
    val sharedRooms: List<String> = emptyList(),
) : Serializable
