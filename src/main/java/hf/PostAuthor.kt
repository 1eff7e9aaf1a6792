package hf

/** A post's author: first name (a), last name (b) and avatar url (c). */
class PostAuthor(
    val a: String,
    val b: String,
    val c: String,
)
