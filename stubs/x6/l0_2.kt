// Stand-in for Compose Material's TabPosition under its minified name.
package x6

typealias l0_2 = androidx.compose.material.TabPosition
