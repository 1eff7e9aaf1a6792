package com.branelor.attachments

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import preferences.PreferenceStore

/**
 * The attachments picker sheet. Its listeners are set on the instance (the attachment picked, the link added, the
 * status of an attachment); its limits and section come in the arguments. Its image picker hands the picked images to
 * [onResult], and it keeps its flags in the app's preferences.
 */
class AttachmentsBottomSheetDialog : BottomSheetDialogFragment() {
    var attachmentListener: (Any) -> Unit = {}
    var linkListener: (Any) -> Unit = {}
    var statusListener: (Any, Any) -> Unit = { _, _ -> }
    var onResult: (List<Uri>) -> Unit = {}
    val preferences by lazy { PreferenceStore.Storage(requireContext().getSharedPreferences("app", Context.MODE_PRIVATE)) }
    val imagePicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { onResult(it) }
}
