/*
 * Builds the next state for one of three screens and hands it to a caller-supplied update callback
 * instead of returning it. The public constructor that is called fixes the mode and decides which
 * of the untyped viewModel, repository and analytics fields are filled. invoke dispatches on that
 * mode and casts input to the type that branch expects. Each branch reads the view model's current
 * state, derives new fields and passes a copy to update. The classes and assignments branches
 * first fetch classes from the repository and return without calling update when no data comes
 * back.
 */
package app.messages.contacts

import app.assignments.AllStudentsFilter
import app.assignments.AssignmentsInput
import app.assignments.AssignmentsViewModel
import app.assignments.SingleStudentFilter
import app.assignments.StudentClassesComparator
import app.classes.ClassesComparator
import app.classes.ClassesInput
import app.classes.ClassesViewModel
import app.classes.analytics.ClassesAnalytics
import app.core.result.dataOrNull
import app.core.utils.isValidId
import app.messages.state.ContentState
import app.students.data.StudentClassesRepository
import com.branelor.global.messages.provider.domain.models.ChatUser
import kotlinx.collections.immutable.toImmutableMap

/**
 * Three state loaders sharing one class, picked by [mode]:
 * 0 for the contacts screen, 1 for classes, 2 for assignments.
 */
class ChatStateLoader private constructor(
    private val mode: Int,
    private val viewModel: Any,
    private val repository: Any?,
    private val analytics: Any?,
) {

    /**
     * Contacts mode keeps repository and analytics null, so only the contacts branch may run with
     * this constructor.
     */
    constructor(viewModel: ChatViewModel2) : this(0, viewModel, null, null)

    constructor(
        repository: StudentClassesRepository,
        analytics: ClassesAnalytics,
        viewModel: ClassesViewModel,
    ) : this(1, viewModel, repository, analytics)

    constructor(
        repository: StudentClassesRepository,
        viewModel: AssignmentsViewModel,
    ) : this(2, viewModel, repository, null)

    /**
     * Any mode other than 0 or 1 falls through to the assignments branch; input is ignored in mode
     * 0, and in the other modes a mismatched input type throws ClassCastException at the cast.
     */
    suspend operator fun invoke(input: Any?, update: (Any?) -> Unit) {
        when (mode) {
            0 -> loadChatState(update)
            1 -> loadClasses(input as ClassesInput, update)
            else -> loadAssignmentClasses(input as AssignmentsInput, update)
        }
    }

    private suspend fun loadChatState(update: (Any?) -> Unit) {
        val viewModel = viewModel as ChatViewModel2
        val session = viewModel.session
        val state = viewModel.state.value

        // Conditions are tested in order, so an open chat route wins over multi-select, and each
        // branch calls update once and returns.
        when {
            session.route is ChatRoute -> {
                val header = StateHeader(viewModel.headerTitle, viewModel.headerActions)
                return update(
                    state.copy(
                        searchQuery = "",
                        header = header
                    )
                )
            }

            state.isMultiSelectingUsers -> {
                // The warning depends on how many contacts are picked for the group message
                // compared with the view model's recipient maximum.
                val showGroupLimitMembersWarning = viewModel.isMultiRecipient(
                    recipientCount = state.groupMessageContactList.size,
                    chatMaxRecipients = viewModel.chatMaxRecipients
                )

                val showStaffGroupOption = if (state.isGroupMode) {
                    // The cast assumes the current user is staff whenever group mode is on; any
                    // other user type throws here.
                    val userDetail = viewModel.chatRepository.getCurrentUser() as ChatUser.Staff
                    val currentUserId = userDetail.userId
                    // The staff group option needs both a valid current user id and no users
                    // selected yet in the session.
                    isValidId(currentUserId) && viewModel.session.selectedUsers.isEmpty()
                } else {
                    false
                }

                return update(
                    state.copy(
                        searchQuery = "",
                        searchResults = emptyList(),
                        showGroupLimitMembersWarning = showGroupLimitMembersWarning,
                        showStaffGroupOption = showStaffGroupOption
                    )
                )
            }

            else -> return update(
                state.copy(
                    contentState = ContentState.Loaded,
                    selectionState = state.selectionState.copy(isActive = false)
                )
            )
        }
    }

    private suspend fun loadClasses(input: ClassesInput, update: (Any?) -> Unit) {
        val isGuardian = input.user.isGuardian()
        val students = input.students
        // A failed result gives null from dataOrNull, so the method returns and the screen state
        // stays as it was.
        val classes = (repository as StudentClassesRepository).getClasses().dataOrNull() ?: return

        // A guardian sees each student's classes; anyone else sees their own under a null key.
        val classesByStudent = if (isGuardian) {
            // Null students keep their key with an empty list, as do students absent from the
            // fetched map.
            students.associateWith { student ->
                student?.let { classes[it.id] }?.sortedWith(ClassesComparator(0)) ?: emptyList()
            }
        } else {
            buildMap {
                put(null, classes["me"]?.sortedWith(ClassesComparator(1)) ?: emptyList())
            }
        }

        // Counts entries of the fetched map, not of classesByStudent; for example, 3 entries with
        // 1 empty logs 1 and 3 as "partial_empty", while 2 of 2 empty logs "full_empty".
        val studentsWithoutClasses = classes.filterValues { it.isEmpty() }
        if (studentsWithoutClasses.isNotEmpty()) {
            val emptyCount = studentsWithoutClasses.size
            val totalCount = classes.size
            (analytics as ClassesAnalytics).tracker.logEvent(
                "zero_classes",
                buildMap {
                    put("student_with_no_classes", emptyCount)
                    put("total_enrolled_students", totalCount)
                    put("empty_state_type", if (emptyCount == totalCount) "full_empty" else "partial_empty")
                }
            )
        }

        val viewModel = viewModel as ClassesViewModel
        // The filtered map is reset to the full map, so any earlier filtering is dropped on
        // reload.
        update(
            viewModel.currentState.copy(
                isGuardian = isGuardian,
                classesByStudent = classesByStudent,
                filteredClassesByStudent = classesByStudent
            )
        )
    }

    private suspend fun loadAssignmentClasses(input: AssignmentsInput, update: (Any?) -> Unit) {
        val user = input.user
        val isGuardian = user.isGuardian()
        val students = input.students
        val classes = (repository as StudentClassesRepository).getClasses().dataOrNull() ?: return

        val classesByStudent = if (isGuardian) {
            // Same grouping as the classes branch, sorted with StudentClassesComparator instead.
            students.associateWith { student ->
                student?.let { classes[it.id] }?.sortedWith(StudentClassesComparator(0)) ?: emptyList()
            }
        } else {
            buildMap {
                put(null, classes["me"]?.sortedWith(StudentClassesComparator(1)) ?: emptyList())
            }
        }

        val userId = user.userId
        val viewModel = viewModel as AssignmentsViewModel
        // A filter the user already picked is kept; only the "all" filter is replaced.
        val filter = (if (isGuardian) AllStudentsFilter else SingleStudentFilter(userId))
            .takeIf { viewModel.state.value.filter == AllStudentsFilter }
            ?: viewModel.state.value.filter
        val state = viewModel.state.value
        // The map is converted to an immutable map before it is stored in the state.
        update(
            state.copy(
                userId = userId,
                isGuardian = isGuardian,
                classesByStudent = classesByStudent.toImmutableMap(),
                filter = filter
            )
        )
    }
}
