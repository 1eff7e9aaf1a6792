/*
 * Builds a ClassworkSource from the current form name and status, and keeps the latest one built.
 * Set formName and status before calling buildFormState.
 */
package app.forms

import app.classwork.data.ClassworkSource
import formmodels.FormStatus
import forms.FormsV2Mapper
import forms.GetFormsUseCase

class FormStateHolder(
    private val mapper: FormsV2Mapper,
    private val formsUseCase: GetFormsUseCase
) {

    private var formState: ClassworkSource? = null
    var formName: String? = null
    var status: FormStatus = FormStatus.PENDING

    fun buildFormState(): ClassworkSource {
        val state =
            ClassworkSource(
                formsUseCase,
                mapper,
                formName,
                status.name.lowercase()
            )
        // Each call replaces the previously held source with the new one.
        formState = state
        return state
    }

}
