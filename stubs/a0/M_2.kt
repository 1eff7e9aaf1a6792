// Stand-in for a minified class of Compose Material 3's sheets: A is the default check of a sheet's new value, which
// lets every value through.
package a0

object M_2 {
    @JvmField
    val A: (a3_2) -> Boolean = { true }
}
