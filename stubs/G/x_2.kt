// Stand-in for Compose foundation-layout's BoxScope under its minified name (a type alias for the real interface), the
// receiver of a Box's content, such as a BadgedBox's icon.
package G

typealias x_2 = androidx.compose.foundation.layout.BoxScope
