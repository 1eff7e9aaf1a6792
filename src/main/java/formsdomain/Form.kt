package formsdomain

/** A form of the forms v2 list. */
data class Form(
    val id: String,
    val name: String,
    val closeDate: String,
    val uniqueId: String,
    val brandId: String,
    val description: String,
    val iconUrl: String,
)

/** A page of the forms v2 list, with the number of pages. */
data class FormsPage(val totalPages: Int, val forms: List<Form>)
