// Stand-in for the media player's codec adapter configuration (MediaCodecAdapter.Configuration) under a minified name:
// A the codec's info, B the media format, D the output surface, E the crypto, F the loudness context.
package com.google.crypto.tink.internal;

public final class q_2 {
    public final Object A;
    public final Object B;
    public final Object D;
    public final Object E;
    public final Object F;

    public q_2(Object a, Object b, Object d, Object e, Object f) {
        A = a;
        B = b;
        D = d;
        E = e;
        F = f;
    }
}
