// Stand-in for a minified class into which the shrinker merged static members of several libraries: b keeps the
// process-wide component that ParcelUtils.getSharedInstance makes once; s is androidx.core's bundleOf.
package com.google.crypto.tink.shaded.protobuf;

public final class n0_2 {
    public static vk.e_2 b;

    private n0_2() {
    }

    /** bundleOf(pairs): a Bundle with each pair's value under its key. */
    @SafeVarargs
    public static android.os.Bundle s(kotlin.Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }
}
