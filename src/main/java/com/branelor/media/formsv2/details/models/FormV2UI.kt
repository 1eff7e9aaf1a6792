package com.branelor.media.formsv2.details.models

import java.io.Serializable

/**
 * A form as the More tab lists it; its details page opens with it: its name, description and close date (empty where
 * it has none), and the unique id its answers are submitted with.
 */
data class FormV2UI(
    val id: String,
    val name: String = "",
    val description: String = "",
    val status: String = "",
    val createdAt: String = "",
    val url: String = "",
    val closeDate: String = "",
    val uniqueId: String = "",
) : Serializable
