/*
 * Holds a teacher's identity and avatar as five strings with a derived display name, and writes
 * them to a Parcel in a fixed order.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcels.ParcelCreator

@Keep
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = ""
) : Parcelable {
    val fullName: String
        get() = listOf(firstName, lastName).joinToString(" ")

    override fun describeContents(): Int = 0

    /**
     * Whatever reads the parcel back must take the five strings in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
        dest.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherUI> = ParcelCreator(8)
    }
}
