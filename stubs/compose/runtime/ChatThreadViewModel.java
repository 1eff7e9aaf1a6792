// Stand-in for the Compose runtime call made before the default mutation policy is read (under a made-up name): it
// makes sure that policy exists.
package compose.runtime;

public final class ChatThreadViewModel {
    private ChatThreadViewModel() {
    }

    public static void ensurePoliciesLoaded() {
        EqualityPolicies.DEFAULT.getClass();
    }
}
