// The static fields of the Color stand-in (y0.q_2) that decompiled Java reads: b is Color.Black's packed value.
package y0;

public class q_2_Fields {
    public static final long b = 0xFF00000000000000L;
}
