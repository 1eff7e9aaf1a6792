// Stand-in for androidx.navigation.NavOptions under its minified name (M3.K_2): the real class (its constructor:
// single top, restore state, pop-up-to id, inclusive, save state, the four animations).
package M3

typealias K_2 = androidx.navigation.NavOptions
