package models

/** A chat user as the profile sees them: staff, a student (each of one school) or a guardian (of one or more schools). */
sealed class ChatUser(val id: String, val fullName: String?, val language: String, val email: String?, val schoolId: String) {
    /** The id and language as the message menu reads them. */
    val userId: String get() = id
    val languageTag: String get() = language
}

class StaffUser(id: String, fullName: String?, language: String, email: String?, schoolId: String) :
    ChatUser(id, fullName, language, email, schoolId)

class StudentUser(id: String, fullName: String?, language: String, email: String?, schoolId: String) :
    ChatUser(id, fullName, language, email, schoolId)

class GuardianUser(id: String, fullName: String?, language: String, email: String?, schoolId: String, val schoolIds: List<String>) :
    ChatUser(id, fullName, language, email, schoolId)
