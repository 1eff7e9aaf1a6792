// Stand-in for a merged class under its minified name: the holder of the app set ID client (B), as
// app.adapter.MultiTypeHolder's retry reads it.
package T4

open class d_2(@JvmField val B: Any?)
