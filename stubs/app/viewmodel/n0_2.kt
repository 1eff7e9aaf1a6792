// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under its minified name.
package app.viewmodel

typealias n0_2 = androidx.lifecycle.ViewModelProvider.Factory
