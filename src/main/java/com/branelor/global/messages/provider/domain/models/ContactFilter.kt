package com.branelor.global.messages.provider.domain.models

/** The role that a contacts page is filtered to; [NoFilter] asks for every role. */
enum class ContactFilter(val role: String) {
    Student("student"),
    Guardians("guardian"),
    Staff("staff"),
    NoFilter("all"),
}
