package com.branelor.global.messages.ui.models

/** A row of the quick-contacts list: a contact, and whether it is selected. */
data class ContactsSectionItemUI(
    val contact: ContactItemUI? = null,
    val isSelected: Boolean = false,
)
