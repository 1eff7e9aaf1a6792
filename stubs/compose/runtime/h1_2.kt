// Stand-in for Compose's State (androidx.compose.runtime.State) under a made-up name: the real interface, whose `value`
// the decompiled code reads (the message list's pinned count, animated values).
package compose.runtime

typealias h1_2 = androidx.compose.runtime.State<*>
