package com.branelor.media.formsv2.provider.repository.remote.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/** An element of a form (a JSON:API resource): a question of a kind, or a section, with its choices when included. */
@Type("form_elements")
@JsonIgnoreProperties(ignoreUnknown = true)
class FormElementDTO {
    @Id
    var id: String? = null
    var title: String? = null
    var elementType: String? = null
    var position: Int? = null
    var sectionId: Int? = null
    var config: FormElementConfigDTO? = null

    @Relationship("element_choices")
    var elementChoices: List<ElementChoiceDTO>? = null
}

/** A form element's settings. */
@JsonIgnoreProperties(ignoreUnknown = true)
class FormElementConfigDTO {
    var description: String? = null
    var requiredAnswer: Boolean? = null
    var charactersLimit: Int? = null
    var dateTimeType: String? = null
    var isDropdown: Boolean? = null
    var leftLabel: String? = null
    var rightLabel: String? = null
    var upperBound: Int? = null
}

/** A choice of a form element (a JSON:API resource). */
@Type("element_choices")
@JsonIgnoreProperties(ignoreUnknown = true)
class ElementChoiceDTO {
    @Id
    var id: String? = null
    var label: String? = null
}

/** The service's answer to a form submitted: the submission's id. */
class SubmitFormResponse(val id: String?)
