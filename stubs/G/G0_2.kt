// Stand-in for Compose UI's MeasurePolicy under its minified name (the real interface), as a row's measure policy.
package G

typealias G0_2 = androidx.compose.ui.layout.MeasurePolicy
