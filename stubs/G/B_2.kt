// Stand-in for Compose UI's MeasurePolicy under its minified name (the real interface), as a column's measure policy.
package G

typealias B_2 = androidx.compose.ui.layout.MeasurePolicy
