// Stand-in for Compose's text unit helpers (androidx.compose.ui.unit.TextUnitKt) under a minified name. A text unit
// is a packed long: the unit type in bits 32-39 (0 unspecified, 1 sp, 2 em), the float value in the low 32 bits.
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import androidx.compose.ui.unit.TextUnitKt;

public final class w_2 {

    /** Int.sp */
    public static long n(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Double.sp */
    public static long m(double value) {
        return TextUnitKt.getSp(value);
    }

    /** pack(unitType, value) */
    public static long o(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** checkArithmetic: arithmetic needs a specified unit. */
    public static void f(long textUnit) {
        if ((textUnit & 0xFF00000000L) == 0) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }
}
