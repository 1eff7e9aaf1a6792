// Stand-in for Compose's DrawTransform under a made-up package: a type alias for the real one.
package drawing

typealias DrawTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
