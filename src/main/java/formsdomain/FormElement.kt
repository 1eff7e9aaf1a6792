package formsdomain

/**
 * A question (or a section) of a forms v2 form: its id, title and description, whether an answer is required, its
 * question number (sections keep the number of the question before them), its section and its position in the form.
 */
sealed class FormElement {
    abstract val id: String
    abstract val title: String
    abstract val description: String
    abstract val required: Boolean
    abstract val questionNumber: Int
    abstract val sectionId: Int
    abstract val position: Int
}

/** A choice of a choice or scale question. */
data class ElementChoice(val id: String, val label: String)

/** A short answer, the kind a form element of no other kind is read as. */
data class ShortAnswerElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val charactersLimit: Int,
) : FormElement()

data class DateTimeElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val charactersLimit: Int,
    val dateTimeType: String,
) : FormElement()

data class FileUploadElement(
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, override val id: String,
    override val title: String, override val description: String, override val required: Boolean,
) : FormElement()

data class SectionElement(
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, override val id: String,
    override val title: String, override val description: String, override val required: Boolean,
) : FormElement()

data class SignatureElement(
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, override val id: String,
    override val title: String, override val description: String, override val required: Boolean,
) : FormElement()

data class SingleChoiceElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val choices: List<ElementChoice>,
) : FormElement()

data class SingleChoiceDropdownElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val choices: List<ElementChoice>,
) : FormElement()

data class MultipleChoiceElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val choices: List<ElementChoice>,
) : FormElement()

data class MultipleChoiceDropdownElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val choices: List<ElementChoice>,
) : FormElement()

data class PhoneNumberElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val charactersLimit: Int,
) : FormElement()

data class EmailElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val charactersLimit: Int,
) : FormElement()

data class ScaleElement(
    override val id: String, override val title: String, override val description: String, override val required: Boolean,
    override val questionNumber: Int, override val sectionId: Int, override val position: Int, val leftLabel: String,
    val rightLabel: String, val upperBound: Int, val choices: List<ElementChoice>,
) : FormElement()

/** The answers of a form's submission: each answered element's id with its answers (a choice question's may be several). */
data class FormSubmission(val answers: Map<String, List<String>>)
