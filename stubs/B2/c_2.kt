// Stand-in for lifecycle-viewmodel's CreationExtras under its minified name (the real class).
package B2

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
