/*
 * Wraps a target object and an integer kind in one Function1, so a single class can stand in for
 * many small callbacks. invoke casts the delegate and the argument to the types that kind expects.
 * It then either forwards the argument to one method on the delegate and returns Unit, or returns
 * a Boolean test result. Kinds 1 and 4 to 7 are predicates, kind 15 starts an image pick or
 * capture on a crop activity, and every unlisted kind sends the argument on an ActionChannel. A
 * delegate of the wrong type for its kind fails with ClassCastException only on the first invoke.
 */
package app.chat.actions

import android.app.DownloadManager
import app.attachments.AttachmentKey
import app.attachments.AttachmentsViewModel
import app.chat.attachments.OptionCallback
import app.chat.messages.IntOption
import app.chat.pinning.UploadedAttachmentsState
import app.choices.Choice
import app.choices.ChoiceListState
import app.collect.PendingItem
import app.collect.PendingItems
import app.cropping.ImageSource
import app.events.ActionChannel
import app.files.FileUris
import app.pbis.ui.ChatLibraryManager
import app.pbis.ui.LibraryState
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.PendingAction
import com.canhub.cropper.CropImageActivity
import io.getstream.chat.android.models.Message
import java.io.File

/**
 * Bound single-argument function; [kind] selects which member of [delegate] is called.
 */
class ActionDispatcher(
    private val delegate: Any,
    private val kind: Int
) : Function1<Any?, Any> {

    /**
     * The return type is Any so that Boolean-producing kinds and side-effect kinds share one
     * signature; callers using a predicate kind must treat the result as Boolean.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val optionCallback = delegate as OptionCallback
                val request = arg as DownloadManager.Request
                optionCallback.intercept(request)
                Unit
            }

            1 -> {
                val state = delegate as UploadedAttachmentsState
                val message = arg as Message
                // A null cutoff means nothing is hidden, so the elvis yields true; otherwise the
                // result is whatever IntOption.isAfter reports for this message. LambdaDispatcher
                // kind 0 uses this as one of its message filters.
                state.hideMessagesBefore?.let {
                    IntOption.isAfter(message, it)
                } ?: true
            }

            2 -> {
                val manager = delegate as ChatLibraryManager
                val newState = arg as LibraryState
                manager.update(newState)
                Unit
            }

            3 -> {
                val choiceList = delegate as ChoiceListState
                val choice = arg as Choice
                choiceList.select(choice)
                Unit
            }

            4 -> {
                // Array.contains compares with equals, so the match is exact and case-sensitive:
                // with accepted types containing image/png, the string image/PNG returns false.
                val acceptedTypes = delegate as Array<String>
                val mimeType = arg as String
                acceptedTypes.contains(mimeType)
            }

            5 -> {
                val extensions = delegate as Set<String>
                val extension = arg as String
                // This is an exact-match set lookup, so the argument must already be in the same
                // form as the set's entries.
                extension in extensions
            }

            6 -> {
                val supportedTypes = delegate as Array<String>
                val mimeType = arg as String
                supportedTypes.contains(mimeType)
            }

            7 -> {
                val supportedTypes = delegate as Array<String>
                val mimeType = arg as String
                supportedTypes.contains(mimeType)
            }

            8 -> {
                val viewModel = delegate as AttachmentsViewModel
                val attachmentKey = arg as AttachmentKey
                viewModel.open(attachmentKey)
                Unit
            }

            15 -> {
                val activity = delegate as CropImageActivity
                val result = arg as ImageSource
                // Branches on the ordinal rather than on the constant itself, so reordering the
                // ImageSource constants changes which branch runs; any ordinal other than 0 or 1
                // does nothing and still returns Unit.
                when (result.ordinal) {
                    0 -> {
                        val filename = "tmp_image_file"
                        val extension = ".png"
                        val tempDir = activity.getCacheDir()
                        // Branch 0 creates an empty PNG file in the activity's cache directory and
                        // turns it into a Uri through FileUris. That Uri is stored in activity.e0
                        // and also handed to the launcher.
                        val imageFile = File.createTempFile(filename, extension, tempDir)
                        imageFile.createNewFile()
                        // deleteOnExit removes the file only when the JVM exits normally.
                        imageFile.deleteOnExit()
                        val uri = FileUris.getUri(activity, imageFile)
                        activity.e0 = uri
                        val launcher = activity.g0
                        launcher.a(uri)
                    }
                    1 -> {
                        val launcher = activity.f0
                        launcher.a("image/*")
                    }
                }
                Unit
            }

            16 -> {
                val pendingItems = delegate as PendingItems
                val item = arg as PendingItem
                pendingItems.add(item)
                Unit
            }

            17 -> {
                val viewModel = delegate as ChannelInfoViewModel
                val action = arg as PendingAction
                viewModel.onAction(action)
                Unit
            }

            else -> {
                // This is the fallback for every unlisted kind, including 9 to 14: the raw
                // argument, possibly null, is sent to the channel unchanged.
                val channel = delegate as ActionChannel
                channel.send(arg)
                Unit
            }
        }
    }
}
