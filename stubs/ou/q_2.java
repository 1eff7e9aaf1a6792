// Stand-in for Kotlin's kotlin.text.StringsKt under its minified name ou.q_2: each member hands on to the
// StringsKt function it stands for.
package ou;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {}

    /** substringAfter(delimiter, missingDelimiterValue) */
    public static String h0(String s, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(s, delimiter, missingDelimiterValue);
    }

    /** substringBefore(delimiter): the whole string when the delimiter is missing */
    public static String j0(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /** padStart(length, '0') */
    public static String M(int length, String s) {
        return StringsKt.padStart(s, length, '0');
    }
}
