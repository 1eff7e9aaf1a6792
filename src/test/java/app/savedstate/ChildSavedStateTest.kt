/*
 * Checks that ChildSavedState writes its position, offset and extra bundle to a Parcel and reads
 * them back, and that SwitchCreator throws on a parcel that holds a super state. The round trip
 * writes the state, rewinds the parcel to position zero and reads through CREATOR, since reading
 * starts at the parcel's current position, which lies past the written data until the rewind.
 */
package app.savedstate

import android.os.Bundle
import android.os.Parcel
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChildSavedStateTest {
    @Test
    fun savedStateSurvivesAParcelRoundTrip() {
        val state = ChildSavedState(View.BaseSavedState.EMPTY_STATE).apply {
            position = 4
            // A negative offset is kept through the round trip as well.
            offset = -12
            extraState = Bundle().apply { putString("k", "v") }
        }
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ChildSavedState.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(4, read.position)
        assertEquals(-12, read.offset)
        assertEquals("v", (read.extraState as Bundle).getString("k"))
    }

    @Test(expected = IllegalStateException::class)
    fun emptyStateRejectsASuperState() {
        val parcel = Parcel.obtain()
        // The parcel holds a Bundle where a super state would be, and creating from it must throw
        // IllegalStateException.
        parcel.writeParcelable(Bundle(), 0)
        parcel.setDataPosition(0)
        SwitchCreator(8).createFromParcel(parcel)
    }
}
