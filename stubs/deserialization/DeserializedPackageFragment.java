// Stand-in for kotlin-reflect's DeserializedPackageFragment under a made-up name: a package fragment read from
// metadata, whose classifiers look its classes up.
package deserialization;

import descriptors.PackageFragment;
import lookup.ClassLookup;

public interface DeserializedPackageFragment extends PackageFragment {
    ClassLookup getClassifiers();
}
