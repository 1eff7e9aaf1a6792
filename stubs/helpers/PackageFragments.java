// Stand-in for kotlin-reflect's PackageFragmentProviderKt.packageFragments under a made-up name: collects a
// provider's fragments of a package into a new list.
package helpers;

import descriptors.PackageFragmentProvider;
import java.util.ArrayList;
import java.util.List;

public final class PackageFragments {
    private PackageFragments() {
    }

    public static List<Object> collect(PackageFragmentProvider provider, String fqName) {
        return new ArrayList<>(provider.getPackageFragments(fqName));
    }
}
