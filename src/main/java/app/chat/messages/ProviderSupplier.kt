/*
 * Builds one object per invoke from the settings held by a MessagesViewModelFactory, chosen by the
 * switch value. A switch of 0 gives a channel state flow, 1 a composer view model and 2 a message
 * list view model. Any other value gives an attachments picker view model. The factory only
 * supplies values, and every branch creates its own new controllers or helpers without storing
 * them.
 */
package app.chat.messages

import attachments.AttachmentFilter
import channelstate.ChannelStateFlows
import composer.ComposerConfig
import composer.MessageComposerController
import functions.IndexedFunction
import helpers.SharedHandler
import logging.GlobalLogger
import logging.Priority
import app.assignment.presenter.MessageListController
import storage.StorageHelper

public class ProviderSupplier(private val factory: MessagesViewModelFactory, private val switch: Int) : () -> Any {
    override fun invoke(): Any {
        return when (switch) {
            0 -> {
                val chatClient = factory.chatClient
                val channelId = factory.channelId
                val messageLimit = factory.messageLimit
                // One scope, derived from the client's, is shared by the state flow and the
                // channel watch below.
                val coroutineScope = chatClient.inheritScope(IndexedFunction(24))
                val priority = Priority.INFO
                // The log message is only built when INFO logging is enabled for this tag.
                if (GlobalLogger.validator.isLoggable(priority, "Chat:Client-StatePlugin")) {
                    GlobalLogger.logger.log(
                        priority,
                        "Chat:Client-StatePlugin",
                        "[watchChannelAsState] cid: $channelId, messageLimit: $messageLimit",
                        null,
                    )
                }
                // watchChannelState is handed to stateIn as a lambda rather than called here.
                ChannelStateFlows.stateIn(chatClient, coroutineScope) {
                    chatClient.watchChannelState(channelId, messageLimit, coroutineScope)
                }
            }
            1 -> {
                val chatClient = factory.chatClient
                val clientState = factory.clientState
                val maxAttachmentCount = factory.maxAttachmentCount
                val isLinkPreviewEnabled = factory.isLinkPreviewEnabled
                // The attachment count limit and the link preview flag are packed into one config
                // for the controller.
                val config = ComposerConfig(maxAttachmentCount, isLinkPreviewEnabled)
                val userLookupHandler = factory.userLookupHandler
                val fileToUri = factory.fileToUri
                val channelId = factory.channelId
                val mediaRecorder = factory.mediaRecorder
                val controller = MessageComposerController(
                    channelId,
                    chatClient,
                    clientState,
                    mediaRecorder,
                    userLookupHandler,
                    fileToUri,
                    config,
                )
                MessageComposerViewModel(controller)
            }
            2 -> {
                val clientState = factory.clientState
                val controller = MessageListController(
                    factory.channelId,
                    factory.formatter,
                    factory.messageId,
                    factory.parentMessageId,
                    factory.messageLimit,
                    factory.chatClient,
                    factory.clipboardHandler,
                    clientState,
                    factory.deletedMessageVisibility,
                    factory.enforceUniqueReactions,
                    factory.messageFooterVisibility,
                    factory.showSystemMessages,
                    factory.dateSeparatorHandler,
                    factory.threadDateSeparatorHandler,
                    factory.messagePositionHandler,
                )
                // The view model takes the controller, and its onCleared cancels the controller's
                // scope.
                MessageListViewModel(controller)
            }
            else -> {
                // Any switch value other than 0, 1 and 2 reaches this branch, negative ones
                // included.
                val storageHelper = StorageHelper(factory.context, SharedHandler(22), AttachmentFilter(2))
                AttachmentsPickerViewModel(storageHelper, factory.clientState)
            }
        }
    }
}
