// Stand-in for a minified library class that is known only by its field a, the value that o1.k_2 wraps.
package o1

class h_2(@JvmField val a: Any?)
