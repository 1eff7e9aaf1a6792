/*
 * Wraps one of several view-model or mapper methods as a single-argument function object built on
 * Kotlin's FunctionReferenceImpl, which keeps the receiver, owner class, method name and JVM
 * descriptor for reflection and equality. The kind code chosen at construction decides which call
 * invoke makes. The collectors in this package pass the view model as receiver with kind 0 or 1,
 * so handlers can send results through BaseViewModel.emit. Receiver and argument are cast only
 * when invoke runs, so a mismatched kind and receiver surfaces as a ClassCastException at call
 * time, not at construction.
 */
package app.threadinfo

import attachments.AttachmentsEvent
import app.attachments.screen.AttachmentsViewModel
import inbox.InboxEvent
import inbox.InboxViewModel
import io.getstream.chat.android.client.api2.model.response.ChannelResponse
import kotlin.jvm.internal.FunctionReferenceImpl
import mapping.ChannelResponseMapper
import members.MembersEvent
import members.MembersViewModel
import recipients.RecipientPickerEvent
import recipients.RecipientPickerViewModel
import recipients.RecipientsEvent
import recipients.RecipientsViewModel
import settings.SettingsEvent
import settings.SettingsViewModel
import viewmodel.BaseViewModel

// Bound function reference; [kind] selects which receiver method is invoked.
class ReceiverDispatchFunction : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Fixed for the object's life and read only by invoke.
     */
    private val kind: Int

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl; arity 1 matches invoke's
     * single parameter.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        klass: Class<*>,
        modifierName: String,
        modifierDescriptor: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, klass, modifierName, modifierDescriptor, flags) {
        this.kind = kind
    }

    /**
     * Builds a mapper reference: the receiver must be a ChannelResponseMapper, and kind 13 makes
     * invoke call flattenChannel, turning a ChannelResponse into a Channel as the descriptor
     * states.
     */
    constructor(receiver: Any?) : this(
        1, receiver, ChannelResponseMapper::class.java, "flattenChannel",
        "flattenChannel(Lio/getstream/chat/android/client/api2/model/response/ChannelResponse;)Lio/getstream/chat/android/models/Channel;", 0, 13
    )

    /**
     * Returns whatever the selected method returns. For example, kind 12 with an
     * AttachmentsViewModel receiver casts the argument to AttachmentsEvent and passes it to
     * onEvent.
     */
    override fun invoke(obj: Any?): Any? {
        // Kinds 0–11, 18–24, 27, 28 and any unlisted value call emit on a BaseViewModel receiver.
        // Kinds 12, 15, 16, 17, 25 and 26 cast the argument to the matching event type and call
        // that view model's onEvent. Kinds 13 and 14 both flatten a channel response.
        when (kind) {
            0 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            1 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            2 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            3 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            4 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            5 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            6 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            7 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            8 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            9 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            10 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            11 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            12 -> {
                return (receiver as AttachmentsViewModel).onEvent(obj as AttachmentsEvent)
            }
            13 -> {
                return (receiver as ChannelResponseMapper).flattenChannel(obj as ChannelResponse)
            }
            14 -> {
                return (receiver as ChannelResponseMapper).flattenChannel(obj as ChannelResponse)
            }
            15 -> {
                return (receiver as InboxViewModel).onEvent(obj as InboxEvent)
            }
            16 -> {
                return (receiver as RecipientsViewModel).onEvent(obj as RecipientsEvent)
            }
            17 -> {
                return (receiver as RecipientPickerViewModel).onEvent(obj as RecipientPickerEvent)
            }
            18 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            19 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            20 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            21 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            22 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            23 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            24 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            25 -> {
                return (receiver as SettingsViewModel).onEvent(obj as SettingsEvent)
            }
            26 -> {
                return (receiver as MembersViewModel).onEvent(obj as MembersEvent)
            }
            27 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            28 -> {
                return (receiver as BaseViewModel).emit(obj)
            }
            else -> {
                return (receiver as BaseViewModel).emit(obj)
            }
        }
    }
}
