package app.flow

import com.branelor.global.messages.ui.models.BranelorUserUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import statuses.Empty

/**
 * The profile page, in the 20 positions that the first commit's state updates (StateTransformer, RefreshLatest) copy it
 * by: the user shown ([user], null while loading or when the load failed, then [error]), whether a thread with them is
 * being opened ([isLoading]) and the page to go to, once: the thread to add members to ([navArgs]), a new thread
 * ([createArgs]), a hidden or archived one ([hiddenArgs]) or an existing one ([threadArgs]); each holds a
 * `BaseNavArgs.NavArgs` until the page has gone there, then `statuses.Empty`. The positions that no file reads are kept
 * under plain names ([status], [title], [value3], [hidden], [flag7], [archived], [infoClick], [event14], [value15],
 * [value16], [event17], [flag18], [value19]): only the state updates write them.
 */
data class ChatDestinationState(
    val status: Any? = null,
    val user: BranelorUserUI? = null,
    val title: Any? = null,
    val value3: Any? = null,
    val error: Boolean = false,
    val isLoading: Boolean = false,
    val hidden: Any? = null,
    val flag7: Boolean = false,
    val navArgs: Any? = Empty,
    val archived: Any? = null,
    val createArgs: Any? = Empty,
    val hiddenArgs: Any? = Empty,
    val threadArgs: Any? = Empty,
    val infoClick: Any? = Empty,
    val event14: Any? = Empty,
    val value15: Any? = null,
    val value16: Any? = null,
    val event17: Any? = Empty,
    val flag18: Boolean = false,
    val value19: Any? = null,
) {
    companion object {
        /**
         * The copy that the Java state updates call: each value whose bit of [mask] is clear replaces its field, the
         * others keep the state's (bit 0 is [status], bit 19 [value19]).
         */
        @JvmStatic
        fun `copy$default`(
            state: ChatDestinationState, status: Any?, user: BranelorUserUI?, title: Any?, value3: Any?, error: Boolean,
            isLoading: Boolean, hidden: Any?, flag7: Boolean, navArgs: Any?, archived: Any?, createArgs: Any?,
            hiddenArgs: Any?, threadArgs: Any?, infoClick: Any?, event14: Any?, value15: Any?, value16: Any?,
            event17: Any?, flag18: Boolean, value19: Any?, mask: Int,
        ): ChatDestinationState {
            fun set(bit: Int) = mask and (1 shl bit) == 0
            return ChatDestinationState(
                if (set(0)) status else state.status,
                if (set(1)) user else state.user,
                if (set(2)) title else state.title,
                if (set(3)) value3 else state.value3,
                if (set(4)) error else state.error,
                if (set(5)) isLoading else state.isLoading,
                if (set(6)) hidden else state.hidden,
                if (set(7)) flag7 else state.flag7,
                if (set(8)) navArgs else state.navArgs,
                if (set(9)) archived else state.archived,
                if (set(10)) createArgs else state.createArgs,
                if (set(11)) hiddenArgs else state.hiddenArgs,
                if (set(12)) threadArgs else state.threadArgs,
                if (set(13)) infoClick else state.infoClick,
                if (set(14)) event14 else state.event14,
                if (set(15)) value15 else state.value15,
                if (set(16)) value16 else state.value16,
                if (set(17)) event17 else state.event17,
                if (set(18)) flag18 else state.flag18,
                if (set(19)) value19 else state.value19,
            )
        }
    }
}

/** Sets the profile's state, as the collectors hand it to their state updates. */
fun UserMetadataViewModel.emit(state: ChatDestinationState) = setState(state)

/** The view model's mutex, under the name that the profile's collectors lock. */
val UserMetadataViewModel.flowJob: Mutex get() = mutex

/** The call of a state update as the profile's collectors make it: the event and where the new state goes. */
suspend operator fun StateTransformer.invoke(event: Any?, update: (ChatDestinationState) -> Unit): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(event, update, continuation) }

/** A family section of the profile: its title and its people. */
data class PeopleSection(val title: String, val users: List<BranelorUserUI>)

/** What the profile page sends its view model. */
sealed interface ChatDestinationEvent

object CallClicked : ChatDestinationEvent
object GuardianClicked : ChatDestinationEvent
object UserMetadataRequested : ChatDestinationEvent
object ChatClicked : ChatDestinationEvent
object ThreadNavigated : ChatDestinationEvent
object EmailClicked : ChatDestinationEvent
object ErrorDismissed : ChatDestinationEvent
object FamilyMemberClicked : ChatDestinationEvent
object NotificationSchedulesClicked : ChatDestinationEvent
object RetryClicked : ChatDestinationEvent
object MessageClicked : ChatDestinationEvent
object LoadUser : ChatDestinationEvent
object CloseClicked : ChatDestinationEvent
object OfficeHoursClicked : ChatDestinationEvent
object SheetDismissed : ChatDestinationEvent
object NavigationHandled : ChatDestinationEvent

/**
 * The events of the profile page's callbacks (NavigationDispatcher's kinds 0 to 7, under the names the first commit's
 * Java gives them), and those of its collectors (CreateThreadCollector, HiddenAndArchivedThreadCollector,
 * ConsumeInfoClickCollector) under their Kotlin names: the page has gone to the new thread or the hidden and archived
 * threads, or taken the info click. The view model registers the first two as [NewThreadNavigated] and
 * [HiddenThreadNavigated]; the other five have no handler in any file.
 */
sealed interface UserMetadataEvent : ChatDestinationEvent {
    typealias OnConsumeNavigateToCreateThread = NavigateToCreateThreadEvent

    typealias OnConsumeNavigateToHiddenAndArchivedThread = NavigateToHiddenAndArchivedThreadEvent

    typealias OnConsumeInfoClick = ConsumeInfoClickEvent
}

object NavigateToCreateThreadEvent : UserMetadataEvent

object NavigateToHiddenAndArchivedThreadEvent : UserMetadataEvent

object ConsumeInfoClickEvent : UserMetadataEvent

object ChatViewModel : UserMetadataEvent

object DeleteEvent : UserMetadataEvent

object ContactsState : UserMetadataEvent

object NavigateToSettingsEvent : UserMetadataEvent

object ShowMembersEvent : UserMetadataEvent

typealias NewThreadNavigated = NavigateToCreateThreadEvent

typealias HiddenThreadNavigated = NavigateToHiddenAndArchivedThreadEvent
