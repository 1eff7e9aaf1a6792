// Stand-in for kotlin-reflect's ClassDescriptor under a made-up name.
package lookup;

public interface ClassDescriptor extends descriptors.Classifier {
}
