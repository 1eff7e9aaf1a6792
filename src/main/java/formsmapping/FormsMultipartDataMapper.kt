package formsmapping

import formsdomain.FormSubmission
import okhttp3.MultipartBody

/** The mapper of a form submission to its multipart parts, that the forms data source is built with. */
class FormsMultipartDataMapper {
    /** [submission] as a multipart form: a text part "answers[<element id>][]" for each answer of each element. */
    fun toMultipart(submission: FormSubmission): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        submission.answers.forEach { (elementId, answers) ->
            answers.forEach { builder.addFormDataPart("answers[$elementId][]", it) }
        }
        return builder.build()
    }
}
