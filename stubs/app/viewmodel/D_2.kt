// Stand-in for androidx LifecycleOwner under its minified name (the real interface).
package app.viewmodel

typealias D_2 = androidx.lifecycle.LifecycleOwner
