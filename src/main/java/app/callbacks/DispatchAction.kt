/*
 * Packs many small UI actions into one no-argument function type. Each instance stores an integer
 * kind and two untyped slots, and invoke switches on kind, casting target and source to the types
 * that branch expects before calling through. Most branches forward a value or a freshly built
 * event to a callback and return Unit. Kind 10 returns a Boolean, kind 17 an EnumBuilder and kind
 * 18 a String. Pairing a kind with slot values of other types makes the casts throw
 * ClassCastException at invoke time, not at construction.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.attachments.AttachmentKind
import app.chat.messages.ImagePickerState
import app.enums.EnumBuilder
import app.enums.EnumBuilderImpl
import app.enums.EnumHolder
import app.events.ItemEvent
import app.filters.MessageFilter
import app.launchers.ActivityLauncher
import app.links.resolveLinkTitle
import app.logging.LogLevel
import app.mappers.SelectAllValues
import app.media.MediaPickerMode
import app.media.MediaPickerOptions
import app.media.MediaType
import app.messages.MessageHolder
import app.messages.contacts.ClickAddContactsButton
import app.messages.contacts.GalleryItem
import app.messages.contacts.PhotoPicked
import app.messages.contacts.SearchContactsState
import app.navigation.ScreenController
import app.pickers.PickerConfig
import app.platform.SdkVersionChecker
import app.preferences.ListHolder
import app.preferences.MessageNotificationScreenState
import app.preferences.MySubscriptionsScreenState
import app.preferences.NotificationsPreferencesViewModel
import app.preferences.SaveDefaultOrg
import app.preferences.SaveSubscriptions
import app.preferences.SaveTimeZone
import app.preferences.SettingsV2ScreenState
import app.preferences.TimeZoneScreenState
import app.prefs.PrefsHolder
import app.prefs.PrefsListener
import app.results.PickerResultHandler
import app.selection.PickerModeMulti
import app.subscriptions.MimeTypeResolver
import app.usecases.GetSchoolUseCase
import app.viewmodel.state.AttachmentSource
import app.viewmodel.state.AttachmentState
import app.viewmodel.state.FolderSizeEvent
import app.viewmodel.state.MimeTypeEvent
import app.viewstate.ViewModelState
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentOptions
import compose.runtime.c0_2
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.User
import jo.B0_2
import ui.HandleCloser
import ui.OptionalHandle

/**
 * Shared no-argument callback; [kind] selects which action runs with [target] and [source].
 */
class DispatchAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?
) : () -> Any? {

    /**
     * Builds kind 22 with the callback in target and the action in source; that branch invokes
     * only the action, and the ImagePickerState argument is not kept.
     */
    constructor(callback: Function1<*, *>, imagePickerState: ImagePickerState, action: Function0<*>) : this(
        kind = 22, target = callback, source = action
    )

    /**
     * Builds kind 25; when invoked, the result handler runs first and then the callback receives
     * PhotoPicked.
     */
    constructor(resultHandler: PickerResultHandler, callback: Function1<*, *>) : this(
        kind = 25, target = callback, source = resultHandler
    )


    /**
     * Any kind not matched from 0 through 28, including negative values, falls to the else branch,
     * which launches the media picker.
     */
    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                val handleOrgChats = target as (Attachment) -> Unit
                val attachment = source as Attachment
                handleOrgChats(attachment)

                return Unit
            }

            1 -> {
                val handleSuccess = target as ScreenController
                // The dialog flag is cleared before navigation, so the dialog is already hidden
                // when the back stack is cleared and navigateBack runs.
                val updatePhoneNumberDialogVisible = source as c0_2<Boolean>
                updatePhoneNumberDialogVisible.value = false
                handleSuccess.clearBackStack()
                handleSuccess.navigateBack(1, true)

                return Unit
            }

            2 -> {
                val handleClick = target as (Message) -> Unit
                val messageData = source as MessageHolder
                handleClick(messageData.message)

                return Unit
            }

            3 -> {
                val togglePreference = target as (SaveDefaultOrg) -> Unit
                val dataHolder = source as ListHolder
                togglePreference(SaveDefaultOrg(dataHolder.items))

                return Unit
            }

            4 -> {
                val onPreferencesChanged = target as (MessageNotificationScreenState) -> Unit
                val viewModel =  source as NotificationsPreferencesViewModel
                // Reads the view model's current state at invoke time, not at construction, so the
                // copy reflects the latest state with only messageFilter replaced.
                val nPreferencesState = viewModel.currentState
                onPreferencesChanged(
                    nPreferencesState.copy(
                        messageFilter = MessageFilter
                    )
                )

                return Unit
            }

            5 -> {
                val toggleSubscription = target as (SaveSubscriptions) -> Unit
                val data = source as MySubscriptionsScreenState

                toggleSubscription(SaveSubscriptions(data.selectedItems))

                return Unit
            }

            6 -> {
                val onBackPress = target as (Boolean) -> Unit
                val settingsData = source as SettingsV2ScreenState
                onBackPress(settingsData.isLoggedIn)

                return Unit
            }

            7 -> {
                val onTimezoneSelected = target as (SaveTimeZone) -> Unit
                val selectedTimeZone = source as TimeZoneScreenState

                onTimezoneSelected(SaveTimeZone(selectedTimeZone.currentTimeZone))

                return Unit
            }

            8 -> {
                val onSelect = target as (ItemEvent) -> Unit
                val itemData = source as ItemEvent
                onSelect(itemData)

                return Unit
            }

            9 -> {
                val function = target as () -> Unit
                // The function runs before the handle is closed; a null handle skips the close,
                // and a non-null handle must also be a HandleCloser or the cast throws.
                function.invoke()
                val handle = source as OptionalHandle?
                if (handle != null) {
                    (handle as HandleCloser).close()
                }
                return Unit
            }

            10 -> {
                val targetState = target as String
                val viewModelState = source as ViewModelState
                // Compares by String equality against the current uiState value, so the result can
                // change between calls as the state flow updates.
                return targetState == viewModelState.uiState.value
            }

            11 -> {
                val onPollVote = target as (String) -> Unit
                val poll = source as Poll
                onPollVote(poll.id)

                return Unit
            }

            12 -> {
                val onSelect = target as PrefsHolder
                val prefs = source as PrefsListener
                // Removes the stored listener from SharedPreferences, so later preference changes
                // no longer reach it.
                onSelect.preferences.unregisterOnSharedPreferenceChangeListener(prefs)
                return Unit
            }

            13 -> {
                val handleFileTap = target as (FolderSizeEvent) -> Unit
                val attachmentsHolder = source as AttachmentState
                handleFileTap(
                    FolderSizeEvent(
                        (
                                attachmentsHolder.attachments.let {
                                    // Takes the last attachment. The list must be non-empty and
                                    // its last element a Document.Folder, otherwise indexing or
                                    // the cast throws. For attachments [file, folder of 4096
                                    // bytes], the event carries 4096.
                                    it[it.size - 1] as Document.Folder
                                }
                                ).info.sizeBytes)
                )

                return Unit
            }

            14 -> {
                val onStatusClicked = target as (MimeTypeEvent) -> Unit
                val documentPicker = source as DocumentOptions
                onStatusClicked(
                    MimeTypeEvent(
                        MimeTypeResolver.resolve(
                            documentPicker.mimeType
                        ).name
                    )
                )

                return Unit
            }

            15 -> {
                val onMessageVisibilityChanged = target as (AttachmentState) -> Unit
                val h = source as AttachmentSource
                val attachmentState = h.attachmentState
                // Copies the source's current attachment state with isLoading forced to false and
                // leaves every other field as it was.
                onMessageVisibilityChanged(attachmentState.copy(isLoading = false))
                return Unit
            }

            16 -> {
                val onClick = target as (Command) -> Unit
                val command = source as Command
                onClick(command)
                return Unit
            }

            17 -> {
                val builder: EnumBuilder
                with(target as EnumHolder) {
                    // The builder is sized to the holder's constant count, then filled with each
                    // constant's name in declaration order, each added with false.
                    builder = EnumBuilderImpl(source as String, constants.size)
                    constants.forEach { builder.add(it.name, false) }
                }
                return builder
            }

            18 -> {
                val attachment = target as AttachmentUI
                if (attachment.attachmentType == AttachmentKind.LINK) {
                    val defValue = source as String
                    // Only a LINK attachment whose passed string is empty takes its title from the
                    // URL. Every other case, including a LINK with a non-empty string, returns
                    // fileName.
                    if (defValue.isEmpty() && !defValue.hasContent()) {
                        return resolveLinkTitle(attachment.url)
                    }
                }
                return attachment.fileName
            }

            19 -> {
                val onSelect = target as ((attachment: AttachmentUI, position: Int) -> Unit)
                val attachment = source as AttachmentUI
                // Position is always passed as 0, whatever the attachment's place in any list.
                onSelect(attachment, 0)
                return Unit
            }

            20 -> {
                val selectConversation = target as (User) -> Unit
                selectConversation(source as User)

                return Unit
            }

            21 -> {
                val handleSelectAll = target as (SelectAllValues) -> Unit
                val selectAllLabel = source as SelectAllValues
                handleSelectAll(selectAllLabel)

                return Unit
            }

            22 -> {
                val action = source as () -> Unit
                action()
                return Unit
            }

            23 -> {
                val stateHolder = source as ImagePickerState
                // The picker mode chooses which list to read. PickerModeMulti uses multiItems and
                // any other mode uses singleItems.
                val allItems = if (stateHolder.pickerMode.value == PickerModeMulti) {
                    stateHolder.multiItems.value
                } else {
                    stateHolder.singleItems.value
                }
                // Keeps the selected entries in their list order and unwraps their values. For
                // items a (selected), b (not selected) and c (selected), the resolver gets [a, c].
                // With nothing selected it gets an empty list.
                val selectedValues = allItems
                    .filter { it.selected }
                    .map { it.value }

                val resolved = stateHolder.resolver.resolve(selectedValues)
                val callback = target as (List<*>) -> Unit
                callback(resolved)

                return Unit
            }

            24 -> {
                val dialogProvider = target as (GalleryItem) -> Unit
                val property = source as GalleryItem
                dialogProvider(property)

                return Unit
            }

            25 -> {
                val resultHandler = source as PickerResultHandler
                resultHandler.handle()

                val callAccepted = target as (PhotoPicked) -> Unit
                // PhotoPicked is passed as an object, so the callback receives no data from the
                // handler.
                val contactsLookup = PhotoPicked
                callAccepted(contactsLookup)

                return Unit
            }

            26 -> {
                val updateChannelNotificationsPreference = target as (ClickAddContactsButton) -> Unit
                val state = source as SearchContactsState
                updateChannelNotificationsPreference(ClickAddContactsButton(state.multiSelectedUsers))
                return Unit
            }

            27 -> {
                val actLauncher = target as ActivityLauncher
                val h = source as Array<String>
                // The String array goes to the launcher as it is.
                actLauncher.launch(h)

                return Unit
            }

            28 -> {
                val actLauncher = target as ActivityLauncher
                val picker = GetSchoolUseCase(2)

                // ACTION_GET_CONTENT with the wildcard type lets any document provider answer. The
                // MIME extra added below narrows what the picker shows.
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                }

                val defaultMime = listOf("*/*")

                val chatClient = (picker.client as B0_2)

                val fileConfig = chatClient.n().app.fileUploadConfig
                val imageConfig = chatClient.n().app.imageUploadConfig

                // Allowed and blocked types from the file and image upload configs are merged, so
                // a type blocked by either config is excluded even if the other allows it.
                val allowedCombined = (fileConfig.allowedMimeTypes.toTypedArray() + imageConfig.allowedMimeTypes.toTypedArray())
                val blockedCombined = (fileConfig.blockedMimeTypes.toTypedArray() + imageConfig.blockedMimeTypes.toTypedArray())

                // Removes every merged allowed type that also appears in the merged blocked list.
                // For allowed [image/png, application/pdf] and blocked [application/pdf], the
                // result is [image/png].
                val allowed = allowedCombined.filterNot { it in blockedCombined }.toMutableList()
                val logger = picker.lazyValue.value
                val level = LogLevel.DEBUG
                val tag = logger.tag
                // The message is built and logged only when DEBUG is enabled for this logger's
                // tag, so the list is not formatted otherwise.
                if (logger.checker.isEnabled(level, tag)) {
                    logger.logger.log(level, tag, "Supported MIME types: $allowed", null)
                }

                // When filtering leaves nothing, the extra falls back to the single wildcard type,
                // so the picker is not limited to an empty type list.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, (allowed.ifEmpty { defaultMime }).toTypedArray())
                // CATEGORY_OPENABLE limits the results to documents that can be opened as streams.
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                actLauncher.launch(intent)

                return Unit
            }

            else -> {
                val mediaType = source as MediaType
                val actLauncher = target as ActivityLauncher

                val mode = MediaPickerMode

                // The platform limit is queried only on API 33 and up, or on API 30 and up with
                // SDK extension version 2 or higher. Other devices get Integer.MAX_VALUE, so no
                // cap is applied. For example, API 31 with extension version 1 gets MAX_VALUE.
                val maxItems = if (
                    Build.VERSION.SDK_INT >= 33 ||
                    (Build.VERSION.SDK_INT >= 30 && SdkVersionChecker.extensionVersion() >= 2)
                ) {
                    MediaStore.getPickImagesMaxLimit()
                } else {
                    Integer.MAX_VALUE
                }

                val picker = MediaPickerOptions

                val pickerOptions = PickerConfig()
                pickerOptions.mode = mode
                pickerOptions.maxItems = if (
                    Build.VERSION.SDK_INT >= 33 ||
                    (Build.VERSION.SDK_INT >= 30 && SdkVersionChecker.extensionVersion() >= 2)
                ) {
                    MediaStore.getPickImagesMaxLimit()
                } else {
                    Integer.MAX_VALUE
                }
                // The later assignments set the final values. Mode ends as mediaType, replacing
                // MediaPickerMode, maxItems ends as the value computed above, and options stays
                // MediaPickerOptions.
                pickerOptions.options = picker
                pickerOptions.mode = mediaType
                pickerOptions.maxItems = maxItems
                pickerOptions.options = picker

                // The launcher receives the config object, not an Intent, unlike kind 28.
                actLauncher.launch(pickerOptions)
                return Unit
            }
        }
    }
}
