// Stand-in for appcompat's MenuBuilder under its minified name (a type alias for the real one).
package p

typealias k_2 = androidx.appcompat.view.menu.MenuBuilder
