package com.branelor.global.messages.provider.domain.models

/** The kinds of contact the quick-contacts tabs show; [key] is the role the chat audiences take ("roles[]"). */
enum class ContactType(val key: String) {
    Student("student"),
    Guardians("guardian"),
    Staff("staff"),
    Classes("class"),
}
