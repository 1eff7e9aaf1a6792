package hf

/**
 * An assignment's message (a minified class of the app's own): its content (u) and its translation (t), due date (r),
 * maximum points (v), translated title (w), title (x), submission (y), whether it is translated (A_3) and its Google
 * Classroom id (B).
 */
class h_2(
    g: String,
    createdAt: String,
    updatedAt: String?,
    attachments: List<PostAttachment>,
    links: List<String>,
    val u: String,
    val t: String,
    val r: String,
    val v: String,
    val w: String,
    val x: String,
    val y: Submission,
    val A_3: Boolean,
    val B: String,
) : PostMessage(g, createdAt, updatedAt, attachments, links) {
    /** The current user's submission: reviewed (b), submitted (c) and its grade (d). */
    class Submission(
        val b: Boolean,
        val c: Boolean,
        val d: String,
    )
}
