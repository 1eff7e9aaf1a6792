// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its minified name. The real enum can't be
// extended; the decompiled code only names COROUTINE_SUSPENDED, and compares results with the real marker.
package Ps;

public enum a_2 {
    COROUTINE_SUSPENDED
}
