package app.files

/** The kind of file a mime type names, for its icon in the attachments list. */
enum class ExtensionFile {
    GENERIC_FILE, CSV, TXT, DOC, SPREADSHEET, IMAGE, PDF, VIDEO, AUDIO, PPT, ZIP;

    companion object {
        /** The kind of [mimeType] (lower case); a type none of them names is a generic file. */
        fun resolve(mimeType: String): ExtensionFile = when {
            mimeType.startsWith("image/") -> IMAGE
            mimeType.startsWith("video/") -> VIDEO
            mimeType.startsWith("audio/") -> AUDIO
            mimeType == "application/pdf" -> PDF
            mimeType == "text/csv" -> CSV
            mimeType == "text/plain" -> TXT
            mimeType.contains("msword") || mimeType.contains("wordprocessingml") -> DOC
            mimeType.contains("ms-excel") || mimeType.contains("spreadsheetml") -> SPREADSHEET
            mimeType.contains("ms-powerpoint") || mimeType.contains("presentationml") -> PPT
            mimeType.contains("zip") -> ZIP
            else -> GENERIC_FILE
        }
    }
}
