// Stand-in for a merged class under its minified name, in the case that app.adapter.MultiTypeHolder makes: Compose
// animation-core's VectorizedFloatAnimationSpec, which runs each dimension of a vector on its own float spec
// (MultiTypeHolder's animationAt, kinds 17 and 18), handing each on to the real FloatAnimationSpec.
package T4

import app.adapter.MultiTypeHolder
import z.t_2
import z.y0_2

class g_2(private val anims: MultiTypeHolder) : y0_2 {
    override fun a(): Boolean = false

    override fun d(start: t_2, end: t_2, velocity: t_2): Long =
        (0 until start.b()).maxOfOrNull { anims.animationAt(it).getDurationNanos(start.a(it), end.a(it), velocity.a(it)) } ?: 0L

    override fun f(time: Long, start: t_2, end: t_2, velocity: t_2): t_2 =
        t_2(FloatArray(start.b()) { anims.animationAt(it).getValueFromNanos(time, start.a(it), end.a(it), velocity.a(it)) })

    override fun k(start: t_2, end: t_2, velocity: t_2): t_2 =
        t_2(FloatArray(start.b()) { anims.animationAt(it).getEndVelocity(start.a(it), end.a(it), velocity.a(it)) })

    override fun o(time: Long, start: t_2, end: t_2, velocity: t_2): t_2 =
        t_2(FloatArray(start.b()) { anims.animationAt(it).getVelocityFromNanos(time, start.a(it), end.a(it), velocity.a(it)) })
}
