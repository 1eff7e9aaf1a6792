// Stand-in for Compose's slot-table Anchor under a made-up name: isValid hands on to the real anchor.
package compose.runtime;

public final class Anchor {
    private final androidx.compose.runtime.Anchor anchor;

    public Anchor(androidx.compose.runtime.Anchor anchor) {
        this.anchor = anchor;
    }

    public boolean isValid() {
        return anchor.getValid();
    }
}
