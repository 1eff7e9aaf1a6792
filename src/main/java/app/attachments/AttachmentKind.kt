package app.attachments

/** What an attachment is, for how it is shown (images apart, links by their title). */
enum class AttachmentKind {
    IMAGE,
    AUDIO,
    LINK,
    FILE,
}
