package app.attachments.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttachmentsListItemLayoutBinding

/** A row of [AttachmentAdapter]: its binding. */
class AttachmentViewHolder(
    val adapter: AttachmentAdapter,
    val binding: AttachmentsListItemLayoutBinding,
) : RecyclerView.ViewHolder(binding.root)
