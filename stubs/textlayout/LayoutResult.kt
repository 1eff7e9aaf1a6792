// Stand-in for Compose's AlignmentLine (androidx.compose.ui.layout) under a made-up name: the real class.
package textlayout

typealias LayoutResult = androidx.compose.ui.layout.AlignmentLine
