// Stand-in for kotlin-reflect's PackageFragmentProvider under a made-up name: the package fragments of a package.
package descriptors;

import java.util.List;

public interface PackageFragmentProvider {
    List<PackageFragment> getPackageFragments(String fqName);
}
