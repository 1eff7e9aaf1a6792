package app.flow

import com.branelor.global.messages.ui.models.BranelorUserUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import navigation.BaseNavArgs

/**
 * The profile page: the user shown ([user], null while loading or when the load failed, then [error]), whether a
 * thread with them is being opened ([isLoading]) and the page to go to: the thread to add members to ([navArgs]), a new
 * thread ([createArgs]), a hidden or archived one ([hiddenArgs]) or an existing one ([threadArgs]).
 */
data class ChatDestinationState(
    val user: BranelorUserUI? = null,
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val navArgs: BaseNavArgs<UserMetadataNavArgs> = BaseNavArgs.None,
    val createArgs: BaseNavArgs<UserMetadataNavArgs> = BaseNavArgs.None,
    val hiddenArgs: BaseNavArgs<UserMetadataNavArgs> = BaseNavArgs.None,
    val threadArgs: BaseNavArgs<UserMetadataNavArgs> = BaseNavArgs.None,
)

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
object HiddenThreadNavigated : ChatDestinationEvent
object MessageClicked : ChatDestinationEvent
object LoadUser : ChatDestinationEvent
object CloseClicked : ChatDestinationEvent
object NewThreadNavigated : ChatDestinationEvent
object OfficeHoursClicked : ChatDestinationEvent
object SheetDismissed : ChatDestinationEvent
object NavigationHandled : ChatDestinationEvent
