/*
 * Shows a list of attachments, each row with a file-type icon or image preview and a file name.
 * Rows come from an AsyncListDiffer that is fed through the attachments setter. Each bind creates
 * an AttachmentClickListener that holds the row's item, its position and the current
 * downloadEnabled flag. For links with a blank name, a coroutine on the adapter's own IO scope
 * fetches metadata and writes the title back into the row on the main thread.
 */
package app.attachments.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttachmentsListItemLayoutBinding
import app.files.ExtensionFile
import app.attachments.AttachmentKind
import app.shared.ChatUtils
import app.settings.orFalse
import com.branelor.attachments.R
import com.branelor.attachments.ui.models.AttachmentUI
import com.bumptech.glide.Glide
import Rf.k_2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttachmentAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {
    /**
     * When set, a tap on a row goes only to this callback. When null, the click listener navigates
     * to the detail screen instead.
     */
    var onAttachmentClick: ((AttachmentUI) -> Unit)? = null

    /**
     * SupervisorJob keeps one failed metadata lookup from cancelling the others launched in the
     * same scope.
     */
    private val scopeJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + scopeJob)

    /**
     * Assigning stores the raw list, which the click listener hands to the detail screen, and also
     * submits it to the differ, which diffs off the main thread. The rows shown follow
     * differ.currentList, which can lag behind this field until the diff finishes.
     */
    var attachments: List<AttachmentUI> = listOf()
        set(value) {
            field = value
            differ.submitList(value)
        }
    /**
     * Read at bind time and captured in each row's listener, so a change only reaches rows bound
     * afterwards.
     */
    var downloadEnabled: Boolean = true
    private val callback = object : DiffUtil.ItemCallback<AttachmentUI>() {
        override fun areContentsTheSame(
            oldItem: AttachmentUI,
            newItem: AttachmentUI
        ): Boolean {
            // Contents count as unchanged when both items' hash codes match, so a matched item is
            // rebound only if its hashCode differs.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean {
            // Items are matched by url, so two entries with the same url are treated as the same
            // row.
            return oldItem.url == newItem.url
        }
    }
    private val differ = AsyncListDiffer(this, callback)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            this,
            AttachmentsListItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        // Reads from differ.currentList rather than attachments so that position agrees with
        // getItemCount.
        val attachment = differ.currentList[position]
        val listener = AttachmentClickListener(this, attachment, holder, position, downloadEnabled)
        holder.binding.apply {
            ivFileType.contentDescription = attachment.mimeType
            // An empty thumbnail falls back to the url: thumbnail "" loads attachment.url, while
            // any non-empty thumbnail is used as is.
            ivFileType.setBestImageForMimeType(
                attachment.mimeType,
                attachment.thumbnail.ifEmpty { attachment.url })
            tvFileName.contentDescription = attachment.fileName
            tvFileName.text = attachment.fileName
            root.setOnClickListener(listener)
            // Only links with a blank name get a title lookup. If the parser returns null, the
            // coroutine ends and the label stays blank.
            if (attachment.attachmentType == AttachmentKind.LINK && attachment.fileName.isBlank()) {
                scope.launch {
                    val metaData = MetaDataParser(attachment.url) ?: return@launch
                    // Views may only be touched on the main thread
                    withContext(Dispatchers.Main) {
                        tvFileName.text =
                            if (attachment.fileName.isEmpty() || attachment.fileName.isBlank()) metaData.title else attachment.fileName
                    }
                }
            }
        }
    }

    /**
     * Cancels every metadata lookup still running, so none of them writes to a row after the list
     * is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        scopeJob.cancel()
    }
}

/**
 * Chooses the icon from the MIME type, lowercased and resolved by ExtensionFile. Only IMAGE loads
 * the url through Glide with an image placeholder; every other type sets a fixed drawable.
 */
private fun ImageView.setBestImageForMimeType(mimeType: String?, url: String?) {
    val urlString = url.orEmpty()
    val extension = ExtensionFile.resolve(mimeType?.lowercase(Locale.ROOT).orEmpty())
    when (extension) {
        ExtensionFile.GENERIC_FILE -> setImageResource(R.drawable.ic_doc_filled)
        ExtensionFile.CSV -> setImageResource(R.drawable.ic_csv_filled)
        ExtensionFile.TXT -> setImageResource(R.drawable.ic_text_filled)
        ExtensionFile.DOC -> setImageResource(R.drawable.ic_doc_filled)
        // For spreadsheets, a blank url gives the spreadsheet icon and any other url gives the
        // document icon.
        ExtensionFile.SPREADSHEET -> if (urlString.isBlank()) {
            setImageResource(R.drawable.ic_spreadsheet_filled)
        } else {
            setImageResource(R.drawable.ic_doc_filled)
        }
        ExtensionFile.IMAGE -> Glide.with(this.context).load(urlString)
            .d(k_2.d)
            .placeholder(R.drawable.ic_image_filled)
            .into(this)

        ExtensionFile.PDF -> setImageResource(R.drawable.ic_pdf_filled)
        ExtensionFile.VIDEO -> setImageResource(R.drawable.ic_video_filled)
        ExtensionFile.AUDIO -> setImageResource(R.drawable.ic_audio_filled)
        ExtensionFile.PPT -> setImageResource(R.drawable.ic_ppt_filled)
        // A blank url gives the files icon, and a non-blank url gives the link icon.
        ExtensionFile.ZIP -> if (url?.isBlank().orFalse()) {
            setImageResource(R.drawable.ic_files_filled)
        } else {
            setImageResource(R.drawable.ic_link_filled)
        }
    }
    // Padding is set only when there is no url: 0 for images and 8 dp, converted by
    // ChatUtils.dpToPx, for every other type. When a url is present, the padding is left as it
    // was.
    if (urlString.isBlank()) {
        val padding = if (extension == ExtensionFile.IMAGE) 0 else ChatUtils.dpToPx(8)
        setPadding(padding, padding, padding, padding)
    }
}
