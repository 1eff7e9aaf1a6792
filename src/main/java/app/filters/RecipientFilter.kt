package app.filters

/** Which recipients a multi-select message goes to, by the tab picked (none while searching). */
enum class RecipientFilter {
    NONE,
    STUDENTS,
    GUARDIANS,
    STAFF,
    CLASSES,
}
