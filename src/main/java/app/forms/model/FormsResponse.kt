package app.forms.model

/** A page of the school's active forms v2 as the forms page lists them, with the number of pages. */
class FormsResponse(val forms: List<FormEntity>, val pageCount: Int)

/** A form of the page: its [status] is the one the page asks for; [createdAt] and [url] are empty where the list gives none. */
class FormEntity(
    val id: String,
    val title: String,
    val description: String,
    val status: String,
    val createdAt: String,
    val url: String,
)
