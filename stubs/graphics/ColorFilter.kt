// Stand-in for Compose's ColorFilter under a made-up package: a type alias for the real one.
package graphics

typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter
