// Stand-in for lifecycle-viewmodel's MutableCreationExtras under its minified name (the real class).
package B2

typealias f_2 = androidx.lifecycle.viewmodel.MutableCreationExtras
