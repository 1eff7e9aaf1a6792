// Stand-in for Kotlin text helpers under a minified name: I is orEmpty().
package G2;

public final class c_2 {
    public static String I(String text) {
        return text == null ? "" : text;
    }
}
