// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under a made-up package: the real class.
package viewmodel

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
