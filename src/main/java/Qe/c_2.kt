package Qe

/** A guardian's ward (a minified class of the app's own): its id (a) and name (c). */
class c_2(
    val a: String,
    val c: String,
)
