package com.branelor.media.formsv2.provider.repository.remote.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/** A form of the forms v2 service's list (a JSON:API resource), with its icon when included. */
@Type("forms")
@JsonIgnoreProperties(ignoreUnknown = true)
class FormsResponseDTO {
    @Id
    var id: String? = null
    var name: String? = null
    var closeDate: String? = null
    var uniqueId: String? = null
    var brandId: String? = null
    var description: String? = null

    @Relationship("icon")
    var icon: IconDTO? = null
}

/** A form's icon (a JSON:API resource). */
@Type("icons")
@JsonIgnoreProperties(ignoreUnknown = true)
class IconDTO {
    @Id
    var id: String? = null
    var whiteImageUrl: String? = null
}
