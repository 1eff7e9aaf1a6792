// Stand-in for Compose animation-core's VectorizedAnimationSpec under its minified name, with its minified members:
// a isInfinite, d getDurationNanos, f getValueFromNanos, k getEndVelocity, o getVelocityFromNanos.
package z

interface y0_2 {
    fun a(): Boolean

    fun d(start: t_2, end: t_2, velocity: t_2): Long

    fun f(time: Long, start: t_2, end: t_2, velocity: t_2): t_2

    fun k(start: t_2, end: t_2, velocity: t_2): t_2

    fun o(time: Long, start: t_2, end: t_2, velocity: t_2): t_2
}
