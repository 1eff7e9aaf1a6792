// Stand-in for a minified library wrapper around a value (a), made only while the library's availability flag (b) is
// set (app.util2.ViewUtils.createWrapper).
package o1

class k_2(@JvmField val a: Any?) {
    companion object {
        @JvmField
        var b = true
    }
}
