// Stand-in for androidx.navigation.NavDirections under its minified name (the real interface).
package M3

typealias E_2 = androidx.navigation.NavDirections
