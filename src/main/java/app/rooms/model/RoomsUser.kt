package app.rooms.model

/**
 * The signed-in user of the rooms: their id, whether they are the school's employee (not a parent), and their phone
 * number with the time it was verified (null while it is not), their time zone's name (null while none is set) and their
 * language's code (null while none is set).
 */
data class RoomsUser(
    val userId: String,
    val employee: Boolean,
    val phoneNumber: String? = null,
    val phoneNumberVerifiedAt: String? = null,
    val timeZone: String? = null,
    val languageCode: String? = null,
)
