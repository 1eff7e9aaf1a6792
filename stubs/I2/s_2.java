// Stand-in for media3's ParsableByteArray (androidx.media3.common.util.ParsableByteArray) under its minified name.
package I2;

import androidx.media3.common.util.ParsableByteArray;

public final class s_2 {
    public final ParsableByteArray array = new ParsableByteArray();

    /** reset(data, limit) */
    public final void E(byte[] data, int limit) {
        array.reset(data, limit);
    }

    /** skipBytes */
    public final void H(int length) {
        array.skipBytes(length);
    }

    /** readUnsignedByte */
    public final int u() {
        return array.readUnsignedByte();
    }

    /** readUnsignedShort */
    public final int A() {
        return array.readUnsignedShort();
    }

    /** readUnsignedInt */
    public final long w() {
        return array.readUnsignedInt();
    }

    /** readBytes(buffer, offset, length) */
    public final void f(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
    }
}
