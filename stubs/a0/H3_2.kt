// Stand-in for Compose Material 3's TabIndicatorScope under its minified name (the scope that a tab row hands its
// indicator).
package a0

typealias H3_2 = androidx.compose.material3.TabIndicatorScope
