// Stand-in for media3's ParsableBitArray (androidx.media3.common.util.ParsableBitArray) under its minified name.
package I2;

import androidx.media3.common.util.ParsableBitArray;

public final class r_2 {
    public final ParsableBitArray array = new ParsableBitArray();

    /** reset(data, limit) */
    public final void t(byte[] data, int limit) {
        array.reset(data, limit);
    }

    /** skipBits */
    public final void x(int numBits) {
        array.skipBits(numBits);
    }

    /** readBits */
    public final int l(int numBits) {
        return array.readBits(numBits);
    }
}
