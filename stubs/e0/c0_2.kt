// Stand-in for Compose's snapshot mutable state (ParcelableSnapshotMutableState) under its minified name: it holds the
// real MutableState that e0.w_2 makes and hands each read and write on to it.
package e0

import androidx.compose.runtime.MutableState

class c0_2<T>(val state: MutableState<T>) : MutableState<T> by state
