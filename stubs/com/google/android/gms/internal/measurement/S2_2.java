// Stand-in for the measurement SDK's flags supplier under a minified name: B supplies the flags (U2_2) that the
// subscription helpers read, read each time through get().
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class S2_2 {
    private S2_2() {}

    public static final Supplier<U2_2> B = U2_2::new;
}
