// Stand-in under a made-up name for kotlin-reflect's lookup of a class descriptor by its ClassId.
package lookup;

public interface ClassLookup {
    ClassDescriptor findClassDescriptor(names.ClassId classId);
}
