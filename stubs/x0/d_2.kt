// Stand-in for Compose's Rect under its minified name: a type alias for the real one.
package x0

typealias d_2 = androidx.compose.ui.geometry.Rect
