/*
 * Packs a behaviour code, two untyped payload slots and a boolean into one no-argument callable.
 * This lets a single class act as the click handler for a language save, state toggles, attachment
 * picking and other actions. Each constructor fixes which objects go into which slots. invoke then
 * casts the slots back according to the code, so it relies on every constructor having stored the
 * types that code expects.
 */
package app.preferences

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.branelor.attachments.AttachmentsBottomSheetDialog
import common.ActionTarget
import events.ClickEvent
import io.getstream.chat.android.models.Reaction
import util.HashUtils

/** Click handler shared by several screens; [id] selects the behaviour. */
class ClickAction : () -> Any {

    private val id: Int
    private val primary: Any?
    private val flag: Boolean
    private val secondary: Any?

    constructor(id: Int, onConfirm: Any?, target: Any?, isEnabled: Boolean) {
        this.id = id
        primary = onConfirm
        flag = isEnabled
        secondary = target
    }

    constructor(onConfirm: (SaveLanguage) -> Unit, languagePreferenceScreenState: LanguagePreferenceScreenState, isAllEvents: Boolean) {
        id = 0
        primary = onConfirm
        secondary = languagePreferenceScreenState
        flag = isAllEvents
    }

    constructor(attachmentsBottomSheetDialog: AttachmentsBottomSheetDialog, onResult: (List<Uri>) -> Unit, isCameraPermissionGranted: Boolean) {
        id = 2
        secondary = attachmentsBottomSheetDialog
        primary = onResult
        flag = isCameraPermissionGranted
    }

    constructor(isSelected: Boolean, showDiscardDialog: Any?, showNotificationPermissionDenied: MutableState<Boolean>, id: Int) {
        this.id = id
        flag = isSelected
        primary = showDiscardDialog
        secondary = showNotificationPermissionDenied
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (id) {
            0 -> {
                (primary as (SaveLanguage) -> Unit)(
                    SaveLanguage(
                        (secondary as LanguagePreferenceScreenState).currentLanguage,
                        flag
                    )
                )
                return Unit
            }

            // Code 1 sets the first state to the inverse of the flag captured at construction, not
            // of the state's current value. It then sets the second state to true.
            1 -> {
                (primary as MutableState<Boolean>).value = !flag
                (secondary as MutableState<Boolean>).value = true
                return Unit
            }

            2 -> {
                val resultCallback = primary as (List<Uri>) -> Unit
                val attachmentsBottomSheetDialog = secondary as AttachmentsBottomSheetDialog
                attachmentsBottomSheetDialog.onResult = resultCallback
                attachmentsBottomSheetDialog.preferences.sharedPreferences.edit()
                    .putBoolean("share_images_dialog", true)
                    .apply()
                // The share_images_dialog preference is written on both paths. A false flag
                // launches the image picker; a true flag calls the callback at once with an empty
                // list, so no picker appears.
                if (!flag) {
                    attachmentsBottomSheetDialog.imagePicker.launch(ActionTarget.createPickRequest())
                } else {
                    attachmentsBottomSheetDialog.onResult.invoke(emptyList())
                }
                return Unit
            }

            3 -> {
                if (!flag) {
                    (primary as (ClickEvent) -> Unit)(ClickEvent)
                } else {
                    (secondary as MutableState<Boolean>).value = true
                }
                return Unit
            }

            4 -> {
                val reaction = primary as Reaction
                // Code 4 returns a number instead of Unit. It offsets the reaction's hash and
                // multiplies by 31, combines that with the flag, then adds the text's hash, or 0
                // when the text is null.
                val hash = (reaction.hashCode() - 116857809) * 31
                val combined = HashUtils.combine(flag, hash, 31)
                val text = secondary as String?
                return combined + (text?.hashCode() ?: 0)
            }

            else -> {
                // Any other code: a non-null primary callback receives the inverted flag; when
                // primary is null, the secondary no-argument function runs instead.
                val callback = primary as ((Boolean) -> Unit)?
                if (callback != null) {
                    callback(!flag)
                } else {
                    (secondary as () -> Unit)()
                }
                return Unit
            }
        }
    }
}
