package com.branelor.global.messages.ui.models

/** A class a user belongs to. */
data class BranelorClassUI(
    val id: String,
    val name: String,
    val schoolId: String,
)
