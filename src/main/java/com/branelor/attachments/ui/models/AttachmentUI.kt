package com.branelor.attachments.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.attachments.AttachmentKind

/**
 * One attachment as the screens show it (handed to the attachment viewer in its arguments). The mime type "LINK" marks
 * a link (its url is also its name); the kind follows from the mime type.
 */
data class AttachmentUI(
    val id: String,
    val fileName: String,
    val url: String,
    val mimeType: String,
    val thumbnail: String = "",
    val isFlagged: Boolean = false,
) : Parcelable {
    val attachmentType: AttachmentKind
        get() = when {
            mimeType == "LINK" -> AttachmentKind.LINK
            mimeType.startsWith("image/") -> AttachmentKind.IMAGE
            mimeType.startsWith("audio/") -> AttachmentKind.AUDIO
            else -> AttachmentKind.FILE
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fileName)
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeString(thumbnail)
        dest.writeInt(if (isFlagged) 1 else 0)
    }

    companion object {
        /** Its stability in Compose's change flags, as decompiled callers read it: stable (0). */
        val `$stable`: Int get() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentUI> {
            override fun createFromParcel(source: Parcel) = AttachmentUI(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<AttachmentUI>(size)
        }
    }
}
