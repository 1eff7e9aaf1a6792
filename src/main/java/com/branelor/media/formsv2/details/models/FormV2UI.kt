package com.branelor.media.formsv2.details.models

import java.io.Serializable

/** A form as the More tab lists it; its details page opens with it. */
data class FormV2UI(val id: String) : Serializable
