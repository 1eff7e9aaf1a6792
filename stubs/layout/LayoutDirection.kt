// Stand-in for Compose's LayoutDirection under a made-up package: a type alias for the real one.
package layout

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
