// Stand-in for kotlin-reflect's DescriptorKindFilter under its minified name (kotlin-reflect is not on the class
// path): the kind masks, one bit per kind in the library's order; i is functions, j variables, k all kinds.
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

public final class g_2 {
    public static final int i = 1 << 4;
    public static final int j = 1 << 5;
    public static final int k = (1 << 6) - 1;
}
