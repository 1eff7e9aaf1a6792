package formdata

/** A page of a class's forms (a student's, for a guardian) with the tokens of the pages before and after it (empty at the ends). */
class FormsResponse(val forms: List<FormDto>?, val previous: String, val next: String)

/** A form of the page: the user's response [status] ("pending" or "completed") and what the form says about itself. */
class FormDto(val id: String, val status: String, val attributes: FormAttributesDto, val updatedAt: String)

class FormAttributesDto(
    val name: String,
    val description: String,
    val createdAt: String?,
    val updatedAt: String?,
    val dueDate: String?,
    val imageUrl: String?,
    val owner: FormOwnerDto,
    val formUrl: String?,
    val category: String?,
    val language: String?,
    val publishedAt: String?,
    val closedAt: String?,
    val type: String?,
)

class FormOwnerDto(val id: String, val name: String, val title: String?, val imageUrl: String?)
