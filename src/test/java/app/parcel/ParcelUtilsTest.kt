/*
 * Checks the parcel helpers that write each value as a numbered part. A part is a header int made
 * from a fixed mask ORed with the part id, then a length int, then the payload. The round-trip
 * test reads the parts back in the order they were written and checks every length slot. Other
 * tests cover null values and two small key and view helpers.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelUtilsTest {

    /** Reads a part header and checks that its length slot holds the payload's byte count. */
    private fun Parcel.readPart(partId: Int, payload: Parcel.() -> Unit) {
        assertEquals(0xffff0000.toInt() or partId, readInt())
        val length = readInt()
        // The length counts bytes from just after the length slot, so the start position is taken
        // only after both header ints have been read.
        val start = dataPosition()
        payload()
        assertEquals(length, dataPosition() - start)
    }

    @Test
    fun partsRoundTripWithTheirLengths() {
        val parcel = Parcel.obtain()
        parcel.writeString(3, "hello")
        parcel.writeBundle(4, Bundle().apply { putInt("count", 7) })
        parcel.writeParcelableList(5, listOf(Bundle().apply { putString("k", "v") }, null))
        parcel.setDataPosition(0)

        parcel.readPart(3) { assertEquals("hello", readString()) }
        parcel.readPart(4) { assertEquals(7, readBundle(javaClass.classLoader)!!.getInt("count")) }
        parcel.readPart(5) {
            // The list part starts with its element count, 2 here with one of them null, and each
            // element then carries its own byte size.
            assertEquals(2, readInt())
            val size = readInt()
            val start = dataPosition()
            assertEquals("v", Bundle.CREATOR.createFromParcel(this).getString("k"))
            assertEquals(size, dataPosition() - start)
            // A null element is a 0 in its size slot.
            assertEquals(0, readInt())
        }
        // Ending exactly at the data size shows that nothing was written after the three parts.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    @Test
    fun nullValuesWriteNoPart() {
        val parcel = Parcel.obtain()
        parcel.writeString(1, null)
        parcel.writeBundle(2, null)
        parcel.writeParcelableArray(3, null as Array<Parcelable?>?, 0)
        // A null value writes neither a header nor a length, which leaves the parcel empty.
        assertEquals(0, parcel.dataSize())
        parcel.recycle()
    }

    @Test
    fun blankChannelIdFallsBackToTheMembers() {
        // An id of one space falls back to "!members-" followed by the members joined with ", ". A
        // non-blank id is returned as it is.
        assertEquals("!members-a, b", buildChannelMembersKey(" ", arrayListOf("a", "b")))
        assertEquals("messaging:1", buildChannelMembersKey("messaging:1", arrayListOf("a")))
        assertNull(findChildViewById(1, android.view.View(org.robolectric.RuntimeEnvironment.getApplication())))
    }
}
