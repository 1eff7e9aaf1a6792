// Stand-in for kotlin-reflect's ClassifierDescriptor under a made-up name.
package descriptors;

public interface Classifier {
}
