package com.branelor.media.formsv2.details

import android.os.Parcel
import android.os.Parcelable

/** The keys of the results that the forms v2 details page reads from the pages it opens. */
object ChatConstants {
    const val REQUEST_STATUS = "request_status"
    const val BUNDLE_KEY_VALIDATED_DATA = "validated_data"
}

/** An e-signature question's approval: the question and when it was approved. */
class StatusModel(val questionId: String?, val approvedAt: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionId)
        dest.writeString(approvedAt)
    }

    companion object CREATOR : Parcelable.Creator<StatusModel> {
        override fun createFromParcel(source: Parcel) = StatusModel(source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<StatusModel>(size)
    }
}

/** The outcome of an e-mail check: whether the e-mail was validated. */
class EmailValidationModel(val isValid: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (isValid) 1 else 0)

    companion object CREATOR : Parcelable.Creator<EmailValidationModel> {
        override fun createFromParcel(source: Parcel) = EmailValidationModel(source.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<EmailValidationModel>(size)
    }
}
