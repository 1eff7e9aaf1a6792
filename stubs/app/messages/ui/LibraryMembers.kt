// Stand-ins for minified members of real library classes that the media pages' load (mediaLoadCoroutine) calls, each
// handing on to the real member: SavedStateHandle's b (get).
package app.messages.ui

import androidx.lifecycle.SavedStateHandle

fun SavedStateHandle.b(key: String): Any? = get<Any?>(key)
