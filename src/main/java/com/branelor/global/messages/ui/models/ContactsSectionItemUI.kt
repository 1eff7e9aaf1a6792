/*
 * Carries a quick-contacts row across a Parcel by hand: writeToParcel writes a contact-present
 * flag, the contact's seven fields and the selection flag, and CREATOR reads them back in that
 * same order, so the two must always change together.
 */
package com.branelor.global.messages.ui.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of the quick-contacts list: a contact, and whether it is selected. Parcelable, as the add members page hands
 * the contacts picked to thread info in its navigation arguments.
 */
data class ContactsSectionItemUI(
    val contact: ContactItemUI? = null,
    val isSelected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 means no contact, and only the selection int follows it, so reading it back
        // gives a null contact.
        dest.writeInt(if (contact == null) 0 else 1)
        contact?.run {
            dest.writeString(userId)
            dest.writeString(name)
            dest.writeString(role)
            dest.writeString(imageUrl)
            dest.writeString(chatUserId)
            dest.writeIntArray(associatedClientIds.toIntArray())
            dest.writeStringList(students)
        }
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactsSectionItemUI> {
            override fun createFromParcel(source: Parcel): ContactsSectionItemUI {
                // Strings that read back null become empty, and a missing int array or string list
                // becomes an empty list, so every rebuilt contact has non-null fields.
                val contact = if (source.readInt() == 0) null else ContactItemUI(
                    source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
                    source.readString().orEmpty(), source.readString().orEmpty(), source.createIntArray()?.toList().orEmpty(),
                    source.createStringArrayList().orEmpty(),
                )
                return ContactsSectionItemUI(contact, source.readInt() == 1)
            }

            override fun newArray(size: Int): Array<ContactsSectionItemUI?> = arrayOfNulls(size)
        }
    }
}
