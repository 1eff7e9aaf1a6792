// Stand-in for a minified Kotlin string-building helper that generated toString() methods call: appends the value,
// then the suffix, and returns the text.
package j2;

public final class a_2 {
    private a_2() {
    }

    public static String r(String suffix, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
