// Stand-in for kotlin.ResultKt under its minified name.
package ri;

public final class o_2 {
    private o_2() {}

    /** throwOnFailure: rethrows the exception that a failed Result holds. */
    public static void x(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
