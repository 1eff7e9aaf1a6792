// Stand-in for the minified rich text that a stream post's text is drawn from (ku.a_2.b draws it): the decompiled code
// reads its plain text as `a.a.B`.
package x6

class F_2(text: String) {
    @JvmField
    val a = Content(text)

    class Content(text: String) {
        @JvmField
        val a = Plain(text)
    }

    class Plain(@JvmField val B: String)
}
