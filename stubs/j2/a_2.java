// Stand-in for a minified Kotlin string-building helper that generated toString() methods call: appends the value,
// then the suffix, and returns the text; i puts the prefix before an int.
package j2;

public final class a_2 {
    private a_2() {
    }

    public static String r(String suffix, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String i(int value, String prefix) {
        return prefix + value;
    }
}
