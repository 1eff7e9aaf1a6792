// Stand-in for Kotlin's kotlin.comparisons.ComparisonsKt under its made-up name: compareValues hands on to it.
package images;

public final class AvatarImage {
    private AvatarImage() {}

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
