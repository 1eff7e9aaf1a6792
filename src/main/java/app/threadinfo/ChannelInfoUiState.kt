package app.threadinfo

import io.getstream.chat.android.models.Member

/**
 * The thread-info screen's state under the name that ChatInfoScreen reads: [ThreadInfoState], whose one-shot fields
 * are the screen's events, here under the names that the screen gives them.
 */
typealias ChannelInfoUiState = ThreadInfoState

val ChannelInfoUiState.navigateBackEvent: ClickCallback get() = goBack
val ChannelInfoUiState.mediaClickEvent: ClickCallback get() = mediaClick
val ChannelInfoUiState.fileClickEvent: ClickCallback get() = fileClick
val ChannelInfoUiState.pinnedMessagesClickEvent: ClickCallback get() = pinnedMessageClick

/** The channel's cid, once add members is clicked. */
val ChannelInfoUiState.addMembersClickEvent: ValueCallback get() = addMembersClick

/** The cid of the thread that already holds exactly the members picked. */
val ChannelInfoUiState.navigateToThreadEvent: ValueCallback get() = continueToThread

/** The member (or user) whose profile is asked for. */
val ChannelInfoUiState.contactInfoClickEvent: ValueCallback get() = userInfoClick

/** The ids of the members added. */
val ChannelInfoUiState.actionResultEvent: ValueCallback get() = membersAdded

/** The member removed. */
val ChannelInfoUiState.messageResultEvent: ValueCallback get() = memberRemoved

/** The thread's new name, once saved. */
val ChannelInfoUiState.updateResultEvent: ValueCallback get() = channelNameEdited

/** The screen's snackbar text: what the last rename, addition or removal did. */
typealias SnackbarMessage = ThreadInfoEvent

/** A rename's snackbar: the new name, or none where the name was removed (what the rename's builder keeps). */
typealias NamedSnackbarMessage = EditChannelName

val EditChannelName.name: String get() = channelName

/** A member added's snackbar: their name (what the member-added builder keeps). */
typealias FormattedSnackbarMessage = RemovedMember

val RemovedMember.argument: String get() = memberName

/** The snackbar messages' base, under the name that the first commit's AddedMembers extends. */
typealias ChatThreadViewModel = SnackbarMessage

/** A snackbar of a plain text: the first commit's [AddedMembers], whose text ChatInfoScreen reads as `text`. */
typealias TextSnackbarMessage = AddedMembers

val AddedMembers.text: String get() = notificationText

/** The screen's consumed callbacks (one a kind, its event sent to the view model): the first commit's [SelectionAction]. */
typealias EventConsumedLambda = SelectionAction

/**
 * The handler of a thread-info click event that leads to a page of the channel (its media, files or pinned messages):
 * the first commit's StringActionLambdaA, which hands its string (the channel's id) to the page's callback.
 */
typealias MediaClickLambda = StringActionLambdaA

/** The files row's click handler: the media one's shape (the channel's id to the page's callback), the first commit's StringActionLambdaB. */
typealias FileClickLambda = StringActionLambdaB

/** The pinned messages row's click handler, of the same shape: StringActionLambdaC. */
typealias PinnedMessagesClickLambda = StringActionLambdaC

/** The handler of the add-members click, whose value is the channel's UserMetadataNavArgs: the first commit's UserMetadataArgsCollector. */
typealias AddMembersClickLambda = UserMetadataArgsCollector

/** The handler of a contact's profile click, of the same shape (the member's UserMetadataNavArgs): UserMetadataNavCollector. */
typealias ContactInfoClickLambda = UserMetadataNavCollector

/** The hidden & archived threads' page with a thread to show (a thread to continue to that is hidden or archived). */
typealias ThreadInfoToHiddenArchivedThreadAction = ThreadInfoToMessageThreadListAction
