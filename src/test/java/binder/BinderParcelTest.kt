/*
 * This test writes one BinderParcel into a single Parcel twice, reads it back twice through
 * CREATOR, and checks that both copies hold the exact binder object of the original.
 */
package binder

import android.os.Parcel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BinderParcelTest {
    @Test
    fun everyWriteCarriesTheSameBinderAcrossTheParcel() {
        val original = BinderParcel()
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        original.writeToParcel(parcel, 0)
        // Reading starts at the position where writing ended, so it is reset to 0 to read the two
        // entries from the start.
        parcel.setDataPosition(0)
        val first = BinderParcel.CREATOR.createFromParcel(parcel)
        val second = BinderParcel.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertSame(original.binder.asBinder(), first.binder.asBinder())
        assertSame(original.binder.asBinder(), second.binder.asBinder())
    }
}
