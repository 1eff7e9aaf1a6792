// Stand-in for the type of Compose's Composer.Empty marker (an object under a made-up name); e0.j_2.a is the instance.
package compose.runtime;

public final class W {
    @Override
    public String toString() {
        return "Empty";
    }
}
