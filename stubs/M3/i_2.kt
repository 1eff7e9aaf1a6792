// Stand-in for androidx.navigation.NavArgs under its minified name (the real interface). The file class is named
// apart from I_2.kt's, which differs only in case.
@file:JvmName("NavArgsAlias")
package M3

typealias i_2 = androidx.navigation.NavArgs
