package app.calendar2

/** A section of the app that the user is in. */
enum class Section { EVENTS }
