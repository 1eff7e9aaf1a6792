/*
 * Shows the metadata of one chat user and opens a message thread with them. The user id comes from
 * saved nav args, and the loaded user or an error flag goes into the state. On "Message", the
 * loaded user becomes a ChatUser, which is upserted and matched to an existing channel or a newly
 * created thread. The channel is then fetched and turned into nav args, which are put into one of
 * four state slots. loadUser has to succeed before openThread does anything, and NavigationHandled
 * clears only the navArgs and threadArgs slots.
 */
package app.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow.BaseViewModel
import app.subscriptions.GetChannelUseCase
import chat.ChatUserUseCase
import com.branelor.global.messages.ui.models.BranelorUserUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import converters.toUserModel
import converters.toUserSummary
import extensions.getDataOrNull
import app.featureflags.FeatureFlagUseCase
import io.getstream.chat.android.models.Channel
import java.util.Locale
import kotlinx.coroutines.launch
import if_.AppMappingUtils
import app.notifications.GetUserDataUseCase
import models.ChatUser
import models.GuardianUser
import models.StaffUser
import models.StudentUser
import app.user.UserRole
import navigation.BaseNavArgs
import app.resources.StringResourceProvider
import results.Result
import statuses.Empty
import app.threads.CreateMessageThreadUseCase
import app.stream.GetChannelWithMembersUseCase

class UserMetadataViewModel(
    private val getChatUserUseCase: ChatUserUseCase,
    private val getUserMetadataUseCase: GetUserDataUseCase,
    private val createMessageThreadUseCase: CreateMessageThreadUseCase,
    private val mapper: AppMappingUtils,
    savedStateHandle: SavedStateHandle,
    private val isUserMetaDataEnabledUseCase: FeatureFlagUseCase,
    private val stringResourceProvider: StringResourceProvider,
    private val upsertChatUserListUseCase: ChatUserUseCase,
    private val getChannelWithMembersUseCase: GetChannelWithMembersUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val isOfficeHoursEnabledUseCase: FeatureFlagUseCase,
    private val getNotificationSchedulesUseCase: GetUserDataUseCase
) : BaseViewModel<ChatDestinationState, ChatDestinationEvent>() {

    /**
     * Read once at construction. When it is null, loadUser returns without touching state, and
     * buildNavArgs falls back to an empty own user id, a non-group thread and no existing users.
     */
    private val userMetadataNavArgs =
        savedStateHandle.get<UserMetadataNavArgs>("user_metadata_nav_args")

    init {
        // Loading starts as soon as the view model exists. RetryClicked runs this same load again.
        viewModelScope.launch { loadUser() }
        // Each event type gets exactly one handler
        on<CallClicked> { }
        on<GuardianClicked> { }
        on<UserMetadataRequested> { }
        on<ChatClicked> { }
        on<ThreadNavigated> { }
        on<EmailClicked> { }
        on<ErrorDismissed> { }
        on<FamilyMemberClicked> { }
        on<NotificationSchedulesClicked> { }
        on<RetryClicked> { loadUser() }
        on<HiddenThreadNavigated> { HiddenAndArchivedThreadCollector(this@UserMetadataViewModel, StateTransformer(this@UserMetadataViewModel, null, 2)).collect(it) }
        on<MessageClicked> { openThread() }
        on<LoadUser> { }
        on<CloseClicked> { }
        on<NewThreadNavigated> { CreateThreadCollector(this@UserMetadataViewModel, StateTransformer(this@UserMetadataViewModel, null, 0)).collect(it) }
        on<OfficeHoursClicked> { }
        on<SheetDismissed> { }
        on<NavigationHandled> { setState(state.value.copy(navArgs = Empty, threadArgs = Empty)) }
    }

    override fun getInitialState(): ChatDestinationState = ChatDestinationState()

    /** The user of the nav args (or their first contact) with their details; a failed load is the state's error. */
    private suspend fun loadUser() {
        // The explicit userId wins; otherwise the first chat user's id is used. If neither exists,
        // nothing is loaded and the error flag keeps its previous value.
        val userId = userMetadataNavArgs?.userId ?: userMetadataNavArgs?.chatUsers?.firstOrNull()?.userId ?: return
        // Clearing the flag first means a retry does not keep showing the old error while the
        // fetch runs.
        setState(state.value.copy(error = false))
        val user = getUserMetadataUseCase.getUserMetadata(userId).getDataOrNull()
        // User and flag are set together, so a failed load also replaces any previously loaded
        // user with null.
        setState(state.value.copy(user = user, error = user == null))
    }

    /** "Message": the thread with the user, found or made, as the page to go to. */
    private suspend fun openThread() {
        // Without a loaded user the click does nothing, so a failed or pending loadUser makes
        // "Message" a no-op.
        val user = state.value.user ?: return
        setState(state.value.copy(isLoading = true))
        // Staff and Student map to their own types. Every other role, Guardian included, becomes a
        // GuardianUser with the user's schoolIds or an empty list.
        val chatUser = when (user.userRole) {
            UserRole.Staff -> StaffUser(user.userId, user.fullName, "", user.email, "")
            UserRole.Student -> StudentUser(user.userId, user.fullName, "", user.email, "")
            else -> GuardianUser(user.userId, user.fullName, "", user.email, "", user.schoolIds.orEmpty())
        }
        val args = openChannelForUsers(listOf(chatUser))
        // Null args mean the upsert, the channel lookup or the fetch failed, so loading stops and
        // the error flag is raised. Otherwise withNavArgs picks the target slot.
        setState(if (args == null) state.value.copy(isLoading = false, error = true) else state.value.copy(isLoading = false).withNavArgs(args))
    }

    /**
     * Builds two sections. The first has a plural title for the ward count and holds the wards
     * only. The second has a subtitle with the user's first name and holds the user followed by
     * the wards. For "Ana Lopez" with two wards this gives (title for 2, [w1, w2]) and (subtitle
     * with "Ana", [Ana, w1, w2]).
     */
    private suspend fun buildWardSections(user: BranelorUserUI): List<PeopleSection> {
        val familyMembers = mutableListOf<BranelorUserUI>()

        user.wards?.forEach {
            val userMetadata = getChatUserUseCase.getCurrentUser()
            familyMembers.add(it.toUserModel(":", userMetadata.schoolId))
        }
        // The first name is the first space-separated token, so "Ana" with no space stays "Ana"
        // and a null fullName gives "".
        val titleLoggedIn = user.fullName?.split(" ")?.getOrElse(0) { "" } ?: ""
        val title = stringResourceProvider.context.resources.getQuantityString(
            R.plurals.people_section_family_member_title,
            familyMembers.size
        )
        val subtitle = stringResourceProvider.context.resources.getQuantityString(
            R.plurals.family_section_family_member_subtitle,
            familyMembers.size,
            titleLoggedIn
        )
        val filteredList = listOf(
            user.toUserSummary(":", getChatUserUseCase.getCurrentUser().schoolId)
        ) + familyMembers
        return listOf(
            title to familyMembers,
            subtitle to filteredList
        ).map { it.let { (title, users) -> PeopleSection(title, users) } }
    }

    /**
     * Mirrors buildWardSections with the user's guardians. Here the guardians go through
     * toUserSummary and the user through toUserModel, the reverse of the ward version.
     */
    private suspend fun buildGuardianSections(user: BranelorUserUI): List<PeopleSection> {
        val guardians = mutableListOf<BranelorUserUI>()
        user.guardians?.forEach {
            val userMetadata = getChatUserUseCase.getCurrentUser()
            guardians.add(it.toUserSummary(":", userMetadata.schoolId))
        }
        val titleLoggedIn = user.fullName?.split(" ")?.getOrElse(0) { "" } ?: ""
        val title = stringResourceProvider.context.resources.getQuantityString(
            R.plurals.people_section_guardian_title,
            guardians.size
        )
        val subtitle = stringResourceProvider.context.resources.getQuantityString(
            R.plurals.family_section_parent_subtitle,
            guardians.size,
            titleLoggedIn
        )
        val filteredList = listOf(
            user.toUserModel(":", getChatUserUseCase.getCurrentUser().schoolId)
        ) + guardians
        return listOf(
            title to guardians,
            subtitle to filteredList
        ).map { it.let { (title, users) -> PeopleSection(title, users) } }
    }

    /**
     * The checks are tried in order, so the first true flag decides the slot. For example, args
     * with both isNewThread and isHiddenOrArchivedThread set land in createArgs.
     */
    private fun ChatDestinationState.withNavArgs(
        args: UserMetadataNavArgs
    ): ChatDestinationState = when {
        args.isFromAddingMembers -> copy(navArgs = BaseNavArgs.NavArgs(args))
        args.isNewThread || args.fromThreadCreation -> copy(createArgs = BaseNavArgs.NavArgs(args))
        args.isHiddenOrArchivedThread -> copy(hiddenArgs = BaseNavArgs.NavArgs(args))
        else -> copy(threadArgs = BaseNavArgs.NavArgs(args))
    }

    private suspend fun openChannelForUsers(
        users: List<ChatUser>
    ): UserMetadataNavArgs? {
        // When already in add-member mode, route users to the existing channel
        val originNavArgs = userMetadataNavArgs
        // In add-member mode, the upsert and the channel lookup are skipped. The cid comes
        // straight from the original args, and a freshly constructed Channel supplies the fields
        // that buildNavArgs reads.
        if (originNavArgs?.isFromAddingMembers == true) {
            return buildNavArgs(originNavArgs.cid ?: "", users, Channel())
        }

        // Ensure the user records are stored before resolving the channel
        val upsertResult = upsertChatUserListUseCase.upsertUsers(users)
        // A failed upsert ends the flow with null, which openThread shows as an error.
        if (upsertResult is Result.Failure) return null

        // Resolve channel: prefer an existing one, fall back to creating one
        val resolvedCid = resolveChannelCid(users) ?: return null
        // Null here means no channel could be found or created, or fetching it failed.
        val channel = getChannelUseCase(resolvedCid).getDataOrNull() ?: return null
        return buildNavArgs(resolvedCid, users, channel)
    }

    private fun buildNavArgs(
        resolvedCid: String,
        users: List<ChatUser>,
        channel: Channel
    ): UserMetadataNavArgs {
        // A channel with no last message time is treated as deleted or draft.
        val isDeletedOrDraft = channel.lastMessageAt == null
        val isGroup = userMetadataNavArgs?.isMultiSelect == true
        val ourUserId = userMetadataNavArgs?.userId ?: ""
        // The part after the first colon, so "messaging:abc" gives "abc". A cid without a colon is
        // kept whole.
        val convoId = resolvedCid.substringAfter(":")
        val isFromThreadCreation = userMetadataNavArgs?.fromThreadCreation == true
        // Keep the users already on the nav args and add the new ones, one entry per user id
        val ourUserIds = if (userMetadataNavArgs != null && userMetadataNavArgs.chatUsers.isNotEmpty()) {
            (userMetadataNavArgs.chatUsers + users.map { it.toUserUI() }).distinctBy { it.userId }
        } else {
            users.map { (it.toUserUI()) }
        }
        // A null hidden flag counts as not hidden. Either hidden or frozen routes the result to
        // hiddenArgs in withNavArgs.
        val isHiddenOrArchivedThread = channel.hidden == true || channel.frozen
        // Arguments before isFromAddingMembers are positional, so their order has to match the
        // constructor's parameter order.
        return UserMetadataNavArgs(
            isGroup,
            convoId,
            resolvedCid,
            isFromThreadCreation,
            ourUserIds,
            isDeletedOrDraft,
            ourUserId,
            isHiddenOrArchivedThread,
            isFromAddingMembers = userMetadataNavArgs?.isFromAddingMembers == true
        )
    }

    /**
     * Looks for a channel whose members are exactly these user ids and creates a thread only when
     * none is found. The result is null when both the lookup and the creation yield nothing.
     */
    suspend fun resolveChannelCid(users: List<ChatUser>): String? {
        val channelWithMembers =
            getChannelWithMembersUseCase.getChannelWithMembers(users.map { it.id }).getDataOrNull()
        return channelWithMembers?.cid ?: createMessageThreadUseCase.createThread(
            ownerId = "",
            savedState = "",
            members = users
        ).getDataOrNull()?.thread?.cid
    }

    /**
     * Static forms of the private members that take the view model as their first argument and
     * forward to it. The ChatUser to BranelorUserUI conversions here are used by buildNavArgs.
     */
    companion object {
        // The forms under which the suspend functions' frames (ListLoadState, RepositoryFetchState,
        // RepositorySyncState) resume them: the view model, the function's argument, the frame.
        @JvmStatic
        fun getState(viewModel: UserMetadataViewModel): ChatDestinationState = viewModel.state.value

        @JvmStatic
        suspend fun openChannelForUsers(viewModel: UserMetadataViewModel, users: List<ChatUser>) = viewModel.openChannelForUsers(users)

        @JvmStatic
        suspend fun buildWardSections(viewModel: UserMetadataViewModel, user: BranelorUserUI) = viewModel.buildWardSections(user)

        @JvmStatic
        suspend fun buildGuardianSections(viewModel: UserMetadataViewModel, user: BranelorUserUI) = viewModel.buildGuardianSections(user)

        /**
         * The chat user's language is parsed as a BCP 47 tag into the Locale.
         */
        fun toBranelorUser(
            chatUser: ChatUser,
            role: UserRole,
            schoolIds: List<String>?
        ): BranelorUserUI {
            return BranelorUserUI(
                userId = chatUser.id,
                fullName = chatUser.fullName,
                locale = Locale.forLanguageTag(chatUser.language),
                email = chatUser.email,
                userRole = role,
                schoolIds = schoolIds
            )
        }

        /**
         * Staff and students get a one-element school list from their single schoolId, while
         * guardians keep their own schoolIds list, which may be null.
         */
        fun ChatUser.toUserUI(): BranelorUserUI = when (this) {
            is StaffUser -> toBranelorUser(this, UserRole.Staff, listOf(schoolId))
            is StudentUser -> toBranelorUser(this, UserRole.Student, listOf(schoolId))
            is GuardianUser -> toBranelorUser(this, UserRole.Guardian, schoolIds)
        }
    }
}
