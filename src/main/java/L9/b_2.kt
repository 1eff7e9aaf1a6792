package L9

/**
 * A school user as the server sends it (a minified class of the app's own): id (a), user name (b), last (c) and first
 * name (d), role (e), other users (g), access (h), guardian (i), staff (j) and student wards (k), classes (l), alternative
 * classes (m), alternative classes per guardian (n) and the subscription-profile flag (o).
 */
class b_2(
    val a: String? = null,
    val b: String? = null,
    val c: String? = null,
    val d: String? = null,
    val e: String? = null,
    val g: List<b_2?>? = null,
    val h: List<String>? = null,
    val i: List<b_2?>? = null,
    val j: List<b_2?>? = null,
    val k: List<b_2?>? = null,
    val l: List<UserClass>? = null,
    val m: List<UserClass>? = null,
    val n: Map<String, List<UserClass>>? = null,
    val o: Boolean? = null,
) {
    /** A class of the user: id (a), name (b) and school id (c). */
    class UserClass(
        val a: String,
        val b: String,
        val c: String,
    )
}
