package parcels

import android.os.Parcel
import android.os.Parcelable
import com.branelor.submit.assignment.TeacherUI

/**
 * The merged Parcelable creators, by [kind]: 8 reads a [TeacherUI] back (its fields in the order that it writes them).
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        8 -> TeacherUI(
            source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
            source.readString().orEmpty(), source.readString().orEmpty(),
        )
        else -> throw IllegalArgumentException("parcel creator kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        8 -> arrayOfNulls<TeacherUI>(size)
        else -> throw IllegalArgumentException("parcel creator kind $kind")
    } as Array<T?>
}
