package com.branelor.global.messages.ui.models

/** A contact as the quick-contacts list shows it. */
data class ContactItemUI(
    val userId: String,
    val name: String,
    val role: String,
    val imageUrl: String,
    val chatUserId: String,
    val associatedClientIds: List<Int>,
    val students: List<String>,
) {
    val image: String get() = imageUrl
}
