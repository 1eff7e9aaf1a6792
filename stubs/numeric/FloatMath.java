// Stand-in for Compose's packed-float helper under a made-up name: the float kept in the low 32 bits of a long.
package numeric;

public final class FloatMath {
    public static float unpackFloat(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
