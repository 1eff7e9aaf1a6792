package hf

/** What a feed post holds; the feed maps announcements and assignments, and shows the others as placeholders. */
enum class PostKind {
    ANNOUNCEMENT,
    ASSIGNMENT,
    EVENT,
    OTHER,
}
