// Stand-in for kotlin-reflect's Name (kotlin.reflect.jvm.internal.impl.name.Name) under a made-up name: an identifier.
package names;

public final class Name {
    public final String identifier;

    public Name(String identifier) {
        this.identifier = identifier;
    }
}
