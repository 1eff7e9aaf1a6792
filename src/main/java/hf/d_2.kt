package hf

/**
 * A feed post (a minified class of the app's own): its stream id (a) and number (b), kind (c), message (d), the class it
 * was posted in (e) and that class's name (f), author (g), translated content (h) and whether the current user has seen
 * it (i).
 */
class d_2(
    val a: String,
    val b: Int,
    val c: PostKind,
    val d: PostMessage,
    val e: String,
    val f: String?,
    val g: PostAuthor,
    val h: String,
    val i: Boolean,
)
