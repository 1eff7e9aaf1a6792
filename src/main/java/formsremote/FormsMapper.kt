package formsremote

import app.util.orZero
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormElementDTO
import extensions.orFalse
import formsdomain.ElementChoice
import formsdomain.FormElement
import formsdomain.ShortAnswerElement
import limits.isValidLimit

/** The forms v2 mapper that the forms data source is built with: a form element's choices, and the elements of no other kind. */
object FormsMapper {
    /** The choices of [dto] in their order (an element without them has none); [questionNumber] is its question's. */
    fun mapChoices(dto: FormElementDTO, questionNumber: Int): List<ElementChoice> =
        dto.elementChoices.orEmpty().map { ElementChoice(it.id ?: "", it.label ?: "") }

    /** [dto] as a short answer, with a characters limit of 100 where it gives no valid one (as the other text kinds). */
    fun mapDefaultElement(dto: FormElementDTO, questionNumber: Int): FormElement {
        var charactersLimit = dto.config?.charactersLimit
        if (!charactersLimit.isValidLimit()) charactersLimit = null
        return ShortAnswerElement(
            dto.id ?: "", dto.title ?: "", dto.config?.description ?: "", dto.config?.requiredAnswer.orFalse(),
            questionNumber, dto.sectionId.orZero(), dto.position.orZero(), charactersLimit ?: 100,
        )
    }
}
