package com.branelor.global.messages.ui.models

import android.os.Parcel
import android.os.Parcelable
import io.getstream.chat.android.models.Attachment

/** One attachment of a thread's message, as the media and files pages list it and hand it to the gallery. */
data class BranelorAttachment(
    val attachment: Attachment,
    val messageId: String,
    val userName: String,
    val createdAt: Long,
    val isSelected: Boolean = false,
) : Parcelable {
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
    }

    companion object CREATOR : Parcelable.Creator<BranelorAttachment> {
        override fun createFromParcel(parcel: Parcel) = BranelorAttachment(
            Attachment(
                type = parcel.readString(), name = parcel.readString(), title = parcel.readString(),
                assetUrl = parcel.readString(), imageUrl = parcel.readString(), mimeType = parcel.readString(),
                fileSize = parcel.readInt(),
            ),
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readLong(), parcel.readInt() == 1,
        )

        override fun newArray(size: Int) = arrayOfNulls<BranelorAttachment>(size)
    }
}
