package hf

/**
 * An announcement's message (a minified class of the app's own): its content (s), Google Classroom id (t), class name
 * (u) and links (k).
 */
class g_2(
    g: String,
    createdAt: String,
    updatedAt: String?,
    attachments: List<PostAttachment>,
    val k: List<String>,
    val s: String,
    val t: String,
    val u: String?,
) : PostMessage(g, createdAt, updatedAt, attachments, k)
