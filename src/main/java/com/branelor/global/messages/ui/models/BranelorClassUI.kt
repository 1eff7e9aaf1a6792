package com.branelor.global.messages.ui.models

import java.io.Serializable

/** A class a user belongs to. */
data class BranelorClassUI(
    val id: String,
    val name: String,
    val schoolId: String,
) : Serializable
