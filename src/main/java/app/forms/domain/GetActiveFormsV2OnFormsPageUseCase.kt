package app.forms.domain

import app.forms.model.FormEntity
import app.forms.model.FormsResponse
import app.forms.remote.FormsRemoteDataSource
import app.result.Success
import formsdomain.FormsPage
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess

/** The school [schoolId]'s active forms v2 (by name) on the forms page, a page at a time, from [dataSource]. */
class GetActiveFormsV2OnFormsPageUseCase(private val dataSource: FormsRemoteDataSource, private val schoolId: Long) {
    /** The page [page] of [pageSize] forms matching [search]: a success of it, else a failure. */
    suspend fun getForms(search: String, page: Int, pageSize: Int): ChatIdHolder<FormsResponse> {
        val result = dataSource.getForms("school", schoolId, "name", page, pageSize, search) as? Success
            ?: return ResultFailure(Exception())
        val formsPage = result.data as FormsPage
        val forms = formsPage.forms.map { FormEntity(it.id, it.name, it.description, ACTIVE, "", "") }
        return ResultSuccess(FormsResponse(forms, formsPage.totalPages))
    }

    private companion object {
        /** The status that FormsRemoteDataSource asks the forms service for. */
        const val ACTIVE = "SURVEY_STATUS_ACTIVE"
    }
}
