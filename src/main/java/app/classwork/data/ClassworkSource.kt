/*
 * Pages four kinds of content through one Paging 3 source: classwork assignments, file
 * attachments, media attachments and forms. Each public constructor passes a fixed kind number and
 * its collaborators to the private constructor, which stores them as untyped fields. load
 * dispatches on kind, and each loader casts those fields back to the types its constructor took.
 * Page keys are strings returned by the backend, and an empty or missing one ends paging in that
 * direction. Any unsuccessful result becomes a LoadResult.Error holding a bare Exception, so the
 * error carries no detail.
 */
package app.classwork.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mappers.AttachmentMapper as MessageMapper
import app.mappers.isSuccess
import app.result.Failure
import app.result.Success
import app.attachments.AttachmentKind as AttachmentType
import app.classes.ClassesRepository
import if_.AppMappingUtils
import classwork.GetClassworkUseCase
import classworkui.ClassworkItemUI
import classworkui.SubmissionInfoUI
import classworkui.SubmissionStatus
import com.branelor.forms.ui.models.AttributesUI
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.forms.ui.models.OwnerUI
import formdata.FormsResponse
import forms.FormsV2Mapper
import forms.GetFormsUseCase
import formmodels.FormStatus
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.User
import Rk.k_2 as AttachmentUiMapper
import app.stream.SendMessageUseCase
import results.ResultSuccess
import stream.ClassworkResponse
import stream.StreamAssignment
import app.shared.ChatUtils
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Fields mean different things per kind. For kind 0, source is the mapping utils, useCase the
 * classwork use case and owner the classes repository. For kinds 1 and 2, owner is the chat User.
 * For kind 3, source holds the forms use case, useCase the forms mapper and owner the student id.
 * A cast in the wrong loader throws ClassCastException.
 */
class ClassworkSource private constructor(
    private val kind: Int,
    private val source: Any,
    private val useCase: Any,
    private val channelId: String?,
    private val owner: Any?,
) : PagingSource<String, Any>() {

    /**
     * Kind 0: classwork paging for a channel, with the current class read from the repository on
     * every load.
     */
    constructor(
        mapper: AppMappingUtils,
        getClassworkUseCase: GetClassworkUseCase,
        channelId: String?,
        classesRepository: ClassesRepository,
    ) : this(0, mapper, getClassworkUseCase, channelId, classesRepository)

    /**
     * Kind 1: file attachments; channelId is required here and owner may be null.
     */
    constructor(
        mapper: MessageMapper,
        getFileAttachmentsUseCase: SendMessageUseCase,
        channelId: String,
        owner: User?,
    ) : this(1, mapper, getFileAttachmentsUseCase, channelId, owner)

    // The extra parameter only distinguishes the media-attachments overload
    constructor(
        mapper: MessageMapper,
        getMediaAttachmentsUseCase: SendMessageUseCase,
        channelId: String,
        owner: User?,
        @Suppress("UNUSED_PARAMETER") marker: Byte,
    ) : this(2, mapper, getMediaAttachmentsUseCase, channelId, owner)

    /**
     * Kind 3: forms; owner here is a student id string that is passed on to getForms.
     */
    constructor(
        getFormsUseCase: GetFormsUseCase,
        mapper: FormsV2Mapper,
        channelId: String?,
        owner: String?,
    ) : this(3, getFormsUseCase, mapper, channelId, owner)

    /**
     * Always null, so an invalidation reloads from the first page with a null key instead of near
     * the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? = null

    // The kind chosen by the constructor selects which data is paged
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> = when (kind) {
        // Kinds are fixed by the constructors: 0 is classwork, 1 file attachments and 2 media
        // attachments; every other value, in practice 3, loads forms.
        0 -> loadClasswork(params)
        1 -> loadFileAttachments(params)
        2 -> loadMediaAttachments(params)
        else -> loadForms(params)
    }

    private suspend fun loadClasswork(params: LoadParams<String>): LoadResult<String, Any> {
        // The page key doubles as the query argument: null on the first load becomes an empty
        // string, and later loads pass back a previous or next string from an earlier response.
        val query = params.key ?: ""
        // A null channelId turns into the text "null" here.
        val channelIdStr = channelId.toString()
        // Suspends until the repository's currentClass flow emits, then uses that class's id as
        // the chat id for this load.
        val classFlow = (owner as ClassesRepository).currentClass.first()
        val chatId = classFlow.id
        val result = (useCase as GetClassworkUseCase).getClasswork(params.loadSize, channelIdStr, query, chatId)
        return if (result.isSuccess()) {
            val classworkResult = (result as ResultSuccess<*>).value as ClassworkResponse
            var previousPage: String? = null
            var nextPage: String? = null
            val contents = classworkResult.items.map { classworkListItem ->
                val classwork = classworkListItem.message
                // Messages that are not StreamAssignment become null and are dropped by
                // filterNotNull below, so a page can hold fewer items than the backend returned.
                if (classwork !is StreamAssignment) {
                    return@map null
                }
                val classworkItem = classwork
                val assignmentType = classworkItem.attachments.map { attachment ->
                    AttachmentUiMapper.toUi(attachment)
                }
                // Only LINK attachments with a non-blank name get a name derived from their URL;
                // every other attachment keeps its own fileName.
                val assignmentTypeMapped = assignmentType.map { dto ->
                    val fileName = if (dto.attachmentType == AttachmentType.LINK && dto.fileName.isNotBlank()) {
                        ChatUtils.fileNameFromUrl(dto.url)
                    } else {
                        dto.fileName
                    }
                    dto.copy(fileName = fileName)
                }
                val availableDate = ChatUtils.toCalendar(classworkItem.dueDate)
                val lockedStatus = classworkItem.submission
                // An unsubmitted item is locked once its due date is before the current time; for
                // example, due yesterday and not submitted gives true. A submitted item is never
                // locked.
                val isLocked = if (!lockedStatus.isSubmitted) {
                    val dateObj = ChatUtils.toCalendar(classworkItem.dueDate)
                    val calendarInstance = Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                    }
                    dateObj.before(calendarInstance)
                } else {
                    false
                }
                // Reviewed takes precedence over submitted, so isReviewed alone gives REVIEWED;
                // otherwise isSubmitted picks NEEDS_REVIEW or NOT_SUBMITTED.
                val submissionStatus = if (lockedStatus.isReviewed) {
                    SubmissionStatus.REVIEWED
                } else {
                    if (lockedStatus.isSubmitted) SubmissionStatus.NEEDS_REVIEW else SubmissionStatus.NOT_SUBMITTED
                }
                val fileExportWorker = ChatUtils.toCalendar(lockedStatus.submittedAt)
                val scoreInfoUISubmissionModel = SubmissionInfoUI(lockedStatus.score, submissionStatus, fileExportWorker)
                ClassworkItemUI(
                    classworkItem.id,
                    classworkItem.title,
                    classworkItem.description,
                    assignmentTypeMapped,
                    classworkItem.points,
                    availableDate,
                    isLocked,
                    scoreInfoUISubmissionModel,
                    classworkItem.streamId,
                    classworkItem.classId,
                    classworkItem.tags,
                    classworkItem.isPinned,
                )
            }.filterNotNull()
            // Empty strings from the backend leave the key null, which tells Paging there is no
            // page in that direction.
            if (classworkResult.previous.isNotEmpty()) previousPage = classworkResult.previous
            if (classworkResult.next.isNotEmpty()) nextPage = classworkResult.next
            LoadResult.Page(contents, previousPage, nextPage)
        } else {
            LoadResult.Error(Exception())
        }
    }

    /**
     * Kind 1 loader: passes the page key, null on the first load, as the query argument to
     * searchAttachments and asks for loadSize results.
     */
    private suspend fun loadFileAttachments(params: LoadParams<String>): LoadResult<String, Any> {
        val query = params.key
        val channelIdStr = channelId
        val result = (useCase as SendMessageUseCase).searchAttachments(channelIdStr, query, params.loadSize)
        // Any result other than Failure must be a Success holding a SearchMessagesResult, or
        // the cast throws.
        if (result is Failure) return LoadResult.Error(Exception())
        val (list, nextOffset) = (result as Success).data.let {
            (it as SearchMessagesResult).messages to it.next
        }
        val mapped = (source as MessageMapper).mapMessages(list, owner as User?)
        // A null or empty next value ends appending. Prepending is never offered, because the
        // previous key is always null.
        val nextPage = if ((nextOffset?.isNotEmpty()) == true) nextOffset else null
        return LoadResult.Page(mapped, null, nextPage)
    }

    /**
     * Kind 2 loader, the same step for step as the file loader, with the same searchAttachments
     * call and mapping. The two kinds differ only by which use case instance the constructor
     * stored.
     */
    private suspend fun loadMediaAttachments(params: LoadParams<String>): LoadResult<String, Any> {
        val query = params.key
        val channelIdStr = channelId
        val result = (useCase as SendMessageUseCase).searchAttachments(channelIdStr, query, params.loadSize)
        if (result is Failure) return LoadResult.Error(Exception())
        val (list, nextOffset) = (result as Success).data.let {
            (it as SearchMessagesResult).messages to it.next
        }
        val mapped = (source as MessageMapper).mapMessages(list, owner as User?)
        val nextPage = if ((nextOffset?.isNotEmpty()) == true) nextOffset else null
        return LoadResult.Page(mapped, null, nextPage)
    }

    private suspend fun loadForms(params: LoadParams<String>): LoadResult<String, Any> {
        val query = params.key ?: ""
        // For this kind, owner holds the student id, which may be null.
        val studentId = owner as String?
        val result = (source as GetFormsUseCase).getForms(channelId, query, studentId)
        if (!result.isSuccess()) return LoadResult.Error(Exception())
        val formsResponse = (result as ResultSuccess<*>).value as FormsResponse?
        val formList = formsResponse?.forms?.map { formsDto ->
            val formOwner = formsDto.attributes.owner
            val ownerDto = OwnerUI(formOwner.id, formOwner.name, formOwner.title, formOwner.imageUrl)
            val attributesDto = AttributesUI(
                formsDto.attributes.name,
                formsDto.attributes.description,
                formsDto.attributes.createdAt,
                formsDto.attributes.updatedAt,
                formsDto.attributes.dueDate,
                formsDto.attributes.imageUrl,
                ownerDto,
                formsDto.attributes.formUrl,
                formsDto.attributes.category,
                formsDto.attributes.language,
                0,
                formsDto.attributes.publishedAt,
                formsDto.attributes.closedAt,
                formsDto.attributes.type,
            )
            // Statuses are matched exactly against lowercase "pending" and "completed". Any other
            // value, including uppercase "COMPLETED", maps to PENDING.
            val status = when {
                formsDto.status == "PENDING".lowercase(Locale.ROOT) -> FormStatus.PENDING
                formsDto.status == "COMPLETED".lowercase(Locale.ROOT) -> FormStatus.COMPLETED
                else -> FormStatus.PENDING
            }
            FormItemUI(formsDto.id, status, attributesDto, formsDto.updatedAt)
        } ?: emptyList()
        // Empty previous or next strings become null keys, ending paging in that direction.
        return LoadResult.Page(
            formList,
            formsResponse!!.previous.takeIf { it.length > 0 },
            formsResponse.next.takeIf { it.length > 0 },
        )
    }
}
