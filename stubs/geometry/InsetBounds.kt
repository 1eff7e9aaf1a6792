// Stand-in for androidx.core's Insets under a made-up package: the real class.
package geometry

typealias InsetBounds = androidx.core.graphics.Insets
