// Stand-in for Kotlin's kotlin.ResultKt under a made-up name: throwOnFailure, which the decompiled coroutines call
// on the value they are resumed with.
package result;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
