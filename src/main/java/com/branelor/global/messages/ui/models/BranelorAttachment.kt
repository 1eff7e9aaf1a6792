package com.branelor.global.messages.ui.models

import android.os.Parcel
import android.os.Parcelable
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * One attachment of a thread's message, as the media and files pages list it and hand it to the gallery: its [message]
 * (passed on with its id and sender only) and its [position] in the page's list.
 */
data class BranelorAttachment(
    val attachment: Attachment,
    val messageId: String,
    val userName: String,
    val createdAt: Long,
    val isSelected: Boolean = false,
    val message: Message? = null,
    val position: Int? = null,
) : Parcelable {
    /** The attachment's name, else its title, else the last part of its link. */
    val fileName: String
        get() = attachment.name ?: attachment.title ?: (attachment.assetUrl ?: attachment.imageUrl).orEmpty().substringAfterLast('/')

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachment.type)
        parcel.writeString(attachment.name)
        parcel.writeString(attachment.title)
        parcel.writeString(attachment.assetUrl)
        parcel.writeString(attachment.imageUrl)
        parcel.writeString(attachment.mimeType)
        parcel.writeInt(attachment.fileSize)
        parcel.writeString(messageId)
        parcel.writeString(userName)
        parcel.writeLong(createdAt)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(message?.user?.id)
        parcel.writeInt(position ?: -1)
    }

    companion object CREATOR : Parcelable.Creator<BranelorAttachment> {
        override fun createFromParcel(parcel: Parcel): BranelorAttachment {
            val attachment = Attachment(
                type = parcel.readString(), name = parcel.readString(), title = parcel.readString(),
                assetUrl = parcel.readString(), imageUrl = parcel.readString(), mimeType = parcel.readString(),
                fileSize = parcel.readInt(),
            )
            val messageId = parcel.readString().orEmpty()
            val userName = parcel.readString().orEmpty()
            val createdAt = parcel.readLong()
            val isSelected = parcel.readInt() == 1
            val message = parcel.readString()?.let { Message(id = messageId, user = User(id = it, name = userName)) }
            return BranelorAttachment(attachment, messageId, userName, createdAt, isSelected, message, parcel.readInt().takeIf { it >= 0 })
        }

        override fun newArray(size: Int) = arrayOfNulls<BranelorAttachment>(size)
    }
}
