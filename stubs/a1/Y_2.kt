// Stand-in for Compose UI's TextStyle under its minified name (the real class).
package a1

typealias Y_2 = androidx.compose.ui.text.TextStyle
