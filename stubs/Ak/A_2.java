// Stand-in for Guava's ImmutableCollection.Builder (com.google.common.collect) under its minified name.
package Ak;

public abstract class A_2 {
    /** add */
    public abstract A_2 a(Object element);
}
