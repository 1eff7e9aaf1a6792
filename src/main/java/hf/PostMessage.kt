package hf

/**
 * What a post says (a minified class of the app's own): its id (g), when it was created (q) and last updated (v), its
 * attached files (o) and links (s).
 */
abstract class PostMessage(
    val g: String,
    private val createdAt: String,
    private val updatedAt: String?,
    private val attachments: List<PostAttachment>,
    private val links: List<String>,
) {
    fun q(): String = createdAt

    fun v(): String? = updatedAt

    fun o(): List<PostAttachment> = attachments

    fun s(): List<String> = links
}
