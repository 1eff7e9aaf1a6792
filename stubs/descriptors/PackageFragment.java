// Stand-in for kotlin-reflect's PackageFragmentDescriptor under a made-up name.
package descriptors;

public interface PackageFragment {
}
