// Stand-in for Compose foundation-layout's RowScope under its minified name (the real interface).
package G

typealias H0_2 = androidx.compose.foundation.layout.RowScope
