// Stand-in for Guava's ImmutableList (com.google.common.collect.ImmutableList) under its minified name: p() is builder().
package Ak;

public final class G_2 {
    public static D_2 p() {
        return new D_2();
    }
}
