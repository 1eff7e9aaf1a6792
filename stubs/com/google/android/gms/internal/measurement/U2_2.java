// Stand-in for the measurement SDK's flag values under a minified name: each field is one flag, whose b() gives its
// value (the flag's default: no server sets them here). The subscription helpers read t0, B and Y (text), g0, u, z
// and U (numbers) and A (a switch).
package com.google.android.gms.internal.measurement;

public final class U2_2 {
    public static final class Flag {
        private final Object value;

        Flag(Object value) { this.value = value; }

        public Object b() { return value; }
    }

    public static final Flag t0 = new Flag("");
    public static final Flag B = new Flag("");
    public static final Flag Y = new Flag("");
    public static final Flag g0 = new Flag(0L);
    public static final Flag u = new Flag(0L);
    public static final Flag z = new Flag(0L);
    public static final Flag U = new Flag(0L);
    public static final Flag A = new Flag(false);
}
