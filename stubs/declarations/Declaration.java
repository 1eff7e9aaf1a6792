// Stand-in for kotlin-reflect's member descriptor (CallableMemberDescriptor) under a made-up name: a member of a
// class, by name.
package declarations;

public final class Declaration {
    public final Object owner;
    public final String name;

    public Declaration(Object owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
