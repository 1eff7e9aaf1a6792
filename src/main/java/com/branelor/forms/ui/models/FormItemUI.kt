package com.branelor.forms.ui.models

import formmodels.FormStatus
import java.io.Serializable

/** A form of the class's forms section, opened in the form page: its id, the user's response status and its details. */
data class FormItemUI(
    val id: String,
    val responseStatus: FormStatus,
    val attributes: AttributesUI,
    val updatedAt: String,
) : Serializable {
    /** The form's name, as its card shows it. */
    val title: String get() = attributes.name
}

/** What a form says about itself: its name and description, dates, owner, where it is filled, and its kind. */
data class AttributesUI(
    val name: String,
    val description: String,
    val createdAt: String?,
    val updatedAt: String?,
    val dueDate: String?,
    val imageUrl: String?,
    val owner: OwnerUI,
    val formUrl: String?,
    val category: String?,
    val language: String?,
    val questionCount: Int,
    val publishedAt: String?,
    val closedAt: String?,
    val type: String?,
) : Serializable

/** Who published a form. */
data class OwnerUI(val id: String, val name: String, val title: String?, val imageUrl: String?) : Serializable
