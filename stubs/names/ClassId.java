// Stand-in for kotlin-reflect's ClassId (kotlin.reflect.jvm.internal.impl.name.ClassId) under a made-up name: a class's
// package and name.
package names;

public final class ClassId {
    public final String packageFqName;
    public final Name shortClassName;

    public ClassId(String packageFqName, Name shortClassName) {
        this.packageFqName = packageFqName;
        this.shortClassName = shortClassName;
    }
}
