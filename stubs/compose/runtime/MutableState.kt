// Stand-in for Compose's MutableState (androidx.compose.runtime.MutableState) under a made-up name: the real interface,
// with its destructuring members under the names the decompiled code gives them (getRecordedValue is component1,
// getSnapshotState component2).
package compose.runtime

interface MutableState<T> : androidx.compose.runtime.MutableState<T> {
    fun getRecordedValue(): T = component1()

    fun getSnapshotState(): (T) -> Unit = component2()
}
