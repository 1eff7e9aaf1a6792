/*
 * Bundles five captured values and a kind selector into one two-argument function, so one class
 * can serve both as a media gallery option handler and as the content lambda for many composables.
 * Kind 0, set by the gallery constructor, takes an attachment and the chosen option, then either
 * hands a result back to the calling screen, edits or deletes the message through the chat client,
 * or starts a download. Every other kind takes the Composer as its first argument, ignores the
 * second, and calls one composable with the five values cast in order. The kind must match the
 * types captured at construction, because each branch casts them and a mismatch throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.attachments

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.actions.downloadAttachment
import attachmentcard.AttachmentCard
import attachmentgrid.AttachmentGrid
import callbacks.CallbackFunction
import chat.ui.dispatch.CallbackDispatcher
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.crypto.tink.shaded.protobuf.n0_2
import confirmation.ConfirmationState
import dialogs.ConfirmDialog
import dialogs.TitledContent
import forms.EditForm
import inputs.InputColors
import inputs.LabeledInput
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User
import labels.IconLabelButton
import labels.TitledSection
import links.LinkRow
import meta.AttachmentMeta
import model.LinkItem
import options.AttachmentOption
import options.DeleteOption
import options.DownloadOption
import options.MediaGalleryResult
import options.QuoteOption
import options.ResultAction
import options.ShowInChatOption
import prompt.PromptState
import app.assignment.presenter.PreviewCallback
import screens.SearchField
import screens.UserListContent
import sheets.OptionPicker
import sheets.SheetScaffold
import storage.StorageAccess
import style.InputStyle
import theme.AttachmentColors

/**
 * Two-argument function whose behaviour is chosen by [kind]; the five captured
 * values are handed on to the matching screen or gallery action.
 */
class AttachmentActionFunction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    flags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind to 5, so invoke passes these arguments in this same order to TitledContent.
     */
    constructor(
        onClick: Function0<*>,
        content: m0.b_2,
        text: String,
        meta: AttachmentMeta,
        modifier: r0.s_2,
        flags: Int,
    ) : this(onClick, content, text, meta, modifier, flags, 5)

    /**
     * Fixes kind to 0 and flags to 0, so invoke handles a picked gallery option using this
     * activity, storage access, permission state, dispatcher and option callback.
     */
    constructor(
        activity: MediaGalleryPreviewActivity,
        storageAccess: StorageAccess,
        permissionState: e0.c0_2,
        callbackDispatcher: CallbackDispatcher,
        optionCallback: OptionCallback,
    ) : this(activity, storageAccess, permissionState, callbackDispatcher, optionCallback, 0, 0)

    /**
     * The meaning of p1 and p2 depends on kind: for 0 they are the tapped Attachment and the
     * picked AttachmentOption; for every other kind p1 is the Composer and p2 is unused. Every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val attachment = p1 as Attachment
                val option = p2 as AttachmentOption
                val action = option.action
                // Both callbacks are built for every option, but only the DownloadOption branch
                // uses them.
                val saveCallback = CallbackFunction(fourth as CallbackDispatcher, 8)
                val downloadCallback = CallbackFunction(fifth as OptionCallback, 9)
                val activity = first as MediaGalleryPreviewActivity
                when (action) {
                    is ShowInChatOption -> {
                        val message = action.message
                        // The result carries the message id and its parentId, so the caller can
                        // find the message even inside a thread.
                        val result = MediaGalleryResult(message.id, message.parentId, ResultAction.SHOW_IN_CHAT)
                        val intent = Intent()
                        intent.putExtra("mediaGalleryPreviewResult", result)
                        // -1 is Activity.RESULT_OK; the caller reads the result back from the
                        // "mediaGalleryPreviewResult" extra after finish().
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                    is QuoteOption -> {
                        val message = action.message
                        // Same flow as show-in-chat, differing only in ResultAction.QUOTE.
                        val result = MediaGalleryResult(message.id, message.parentId, ResultAction.QUOTE)
                        val intent = Intent()
                        intent.putExtra("mediaGalleryPreviewResult", result)
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                    is DeleteOption -> {
                        // All delete state comes from this model. Its message is read several
                        // times below, so the later branches see any change made here.
                        val model = activity.I()
                        val skipEnrichUrl = model.skipEnrichUrl
                        val attachments = model.message.attachments
                        val size = attachments.size
                        val length = model.message.text.length
                        val chatClient = model.chatClient
                        // Example: text "hi" with 1 attachment, or empty text with 3 attachments,
                        // takes the update path (3 becomes 2). Empty text with exactly 1 takes the
                        // delete path. Empty text with 0 attachments matches neither branch and
                        // nothing is sent.
                        if (length > 0 || size > 1) {
                            // Keep the message and drop only the current attachment from it.
                            val message = model.message
                            val remaining = ArrayList<Attachment>()
                            for (item in attachments) {
                                // Matching is by assetUrl, not identity, so every attachment whose
                                // URL equals the tapped one's is dropped, including when both URLs
                                // are null.
                                if (item.assetUrl != attachment.assetUrl) {
                                    remaining.add(item)
                                }
                            }
                            // model.message is replaced before the request, and that same new
                            // value is what gets sent; skipEnrichUrl is copied over from the
                            // model.
                            model.message = message.copy(attachments = remaining, skipEnrichUrl = skipEnrichUrl)
                            // Enqueued with no callback, so the result of the update is not
                            // observed here.
                            chatClient.updateMessage(model.message).enqueue()
                        } else if (model.message.text.isEmpty() && size == 1) {
                            // The attachment is all the message holds, so the whole message goes.
                            val id = model.message.id
                            // Only the message id is sent; PreviewCallback receives the model and
                            // handles the result.
                            chatClient.deleteMessage(id, false).enqueue(PreviewCallback(model, 3))
                        }
                    }
                    is DownloadOption -> {
                        // Storage access and permission state come from the captured second and
                        // third values, which the gallery constructor fills.
                        downloadAttachment(activity, attachment, second as StorageAccess, third as e0.c0_2, saveCallback, downloadCallback)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every gallery option ends here; the activity only closes in the show-in-chat and
                // quote branches.
                return Unit
            }
            // From here on, each branch casts p1 to Composer and passes the changed flags returned
            // by updateChangedFlags for its fixed constant as the last argument, after the five
            // captured values.
            1 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                // The first value must be a List and the second a User, or the casts fail.
                UserListContent(first as List<*>, second as User, third as Function1<*, *>, fourth as Function0<*>, fifth as r0.p_2, composer, changed)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(24577)
                // The constant given to updateChangedFlags differs between branches; each branch
                // keeps its own.
                w1_2.l(first as Function0<*>, second as Function0<*>, third as Function0<*>, fourth as ConfirmationState, fifth as m0.b_2, composer, changed)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(9)
                // Takes a List followed by two Function1 values, in that order.
                D1_2.e(first as List<*>, second as Function1<*, *>, third as Function1<*, *>, fourth as r0.s_2, fifth as m0.b_2, composer, changed)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(24577)
                // Same flags constant and callback layout as kind 2, but the fourth value must be
                // a PromptState, not a ConfirmationState.
                ConfirmDialog(first as Function0<*>, second as Function0<*>, third as Function0<*>, fourth as PromptState, fifth as m0.b_2, composer, changed)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(433)
                // Reached through the six-argument constructor, which supplies these values in
                // this order.
                TitledContent(first as Function0<*>, second as m0.b_2, third as String, fourth as AttachmentMeta, fifth as r0.s_2, composer, changed)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(32769)
                // Kinds 6 and 7 share a flags constant and an InputStyle as the fifth value.
                EditForm(first as Function0<*>, second as Function1<*, *>, third as Function1<*, *>, fourth as r0.p_2, fifth as InputStyle, composer, changed)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(32769)
                // Unlike kind 6, the first value here is a String, not a Function0.
                SearchField(first as String, second as Function0<*>, third as Function1<*, *>, fourth as Function1<*, *>, fifth as InputStyle, composer, changed)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                // Kind 8 takes a single BranelorAttachment, while kind 9 takes an array of them,
                // with otherwise matching positions.
                AttachmentCard(first as Function0<*>, second as BranelorAttachment, third as String, fourth as r0.s_2, fifth as AttachmentColors, composer, changed)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                AttachmentGrid(first as Function0<*>, second as Array<BranelorAttachment>, third as String, fourth as r0.s_2, fifth as AttachmentColors, composer, changed)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                // Kinds 8 to 11 all begin with a Function0 and put the modifier fourth.
                n0_2.k(first as Function0<*>, second as Function1<*, *>, third as String, fourth as r0.s_2, fifth as AttachmentColors, composer, changed)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                LabeledInput(first as Function0<*>, second as Function1<*, *>, third as Function1<*, *>, fourth as r0.s_2, fifth as InputColors, composer, changed)
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                // The five values are two Strings, a LinkItem, a Function0 and a Function3, in
                // that order.
                LinkRow(first as String, second as String, third as LinkItem, fourth as Function0<*>, fifth as Function3<*, *, *, *>, composer, changed)
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(24961)
                // The third and fifth values are both m0.b_2, so their order decides which is
                // passed where.
                SheetScaffold(first as a0.F4_2, second as a0.x4_2, third as m0.b_2, fourth as r0.p_2, fifth as m0.b_2, composer, changed)
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(3073)
                // Both Strings are captured, one second and one fifth; swapping them passes each
                // to the other's parameter.
                IconLabelButton(first as Function0<*>, second as String, third as C0.c_2, fourth as r0.s_2, fifth as String, composer, changed)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                // Takes a List and a Map followed by two Function2 values.
                kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.d(first as List<*>, second as Map<*, *>, third as Function2<*, *, *>, fourth as Function2<*, *, *>, fifth as r0.p_2, composer, changed)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(24577)
                // The first value is a String, not a callback.
                TitledSection(first as String, second as r0.s_2, third as N0.U_2, fourth as m0.b_2, fifth as m0.b_2, composer, changed)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 16, negatives included, falls through to OptionPicker.
                val composer = p1 as Composer
                val changed = updateChangedFlags(439)
                OptionPicker(first as Function1<*, *>, second as r0.s_2, third as Function1<*, *>, fourth as String, fifth as O.a_2, composer, changed)
                return Unit
            }
        }
    }
}
