package Ap

import a0.u1_2

/**
 * A button's content: [kind] 18 is the info action row's icon, [icon] with its [contentDescription], tinted with the
 * button's content colour.
 */
class IconContentLambda(
    private val kind: Int,
    private val icon: C0.c_2?,
    private val contentDescription: String?,
) : Zs.p_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as e0.o_2
        if (((changed as Int) and 3) == 2 && composerImpl.A()) {
            composerImpl.T()
        } else {
            u1_2.a(icon!!, contentDescription, null, null, composerImpl, 0, 12)
        }
        return Unit
    }
}
