package ue

/** A class a ward is in (a minified class of the app's own): its id (c). */
class a_2(
    val c: String,
)
