package app.attachments.screen

import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import app.locale.GetClassUseCase
import app.locale.GetCurrentLocaleUseCase
import app.wards.data.WardRepository
import kotlin.coroutines.Continuation

/**
 * The user's classes loaded (StreamsStateLoader) for the user and wards received; while no class is shown yet, the
 * stream of the first class of the current user (a guardian's current ward) is shown.
 */
class LoadClassesHandler(
    private val wardRepository: WardRepository,
    private val viewModel: AttachmentsViewModel,
    private val userUseCase: GetCurrentLocaleUseCase,
    private val classUseCase: GetClassUseCase,
    completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?, update: Any?) {
        StreamsStateLoader(wardRepository, viewModel, userUseCase, classUseCase)
            .invoke(event as OnUserAndWardsReceived, update as (StreamsScreenState) -> Unit)
        val state = viewModel.currentState()
        if (state.classId.isEmpty()) {
            val classes = state.classesMap.entries.firstOrNull { it.key == null || it.key?.id == state.currentUserId }?.value
            classes?.firstOrNull()?.let { viewModel.onEvent(OnClassStudentChanged(it.id, state.currentUserId.takeIf { state.isUserGuardian })) }
        }
    }
}

/**
 * At the start, the check whether the app's language is another than the content's (ClassChangeCheck), sent to the view
 * model (a launched block that does not suspend).
 */
class LocaleCollector(
    private val viewModel: AttachmentsViewModel,
    private val userUseCase: GetCurrentLocaleUseCase,
    private val classUseCase: GetClassUseCase,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = viewModel.onEvent(ClassChangeCheck(viewModel, userUseCase, classUseCase))
}

/** The streams' analytics: kind 0 the stream viewed (TrackStreamViewed), 1 the global stream (no event is known). */
class StreamsEventHandler(private val viewModel: AttachmentsViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(event: Any?, update: Any?) {
        if (kind == 0) (event as TrackStreamViewed).invoke()
    }
}

/** The stream of [classId] (and [studentId]) paged into the state, cached in the view model's scope. */
internal fun AttachmentsViewModel.streamState(state: StreamsScreenState, classId: String, studentId: String) =
    state.copy(
        classId = classId,
        studentId = studentId,
        listItemsFlow = streamsDataSourceFactory.create(classId, studentId.ifEmpty { null }).cachedIn(viewModelScope),
    )
