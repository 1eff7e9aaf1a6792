package app.util2

import app.util2.s_2
import y0.H_2
import y0.m_2
import y0.q_2

/**
 * Style made of a brush value plus a separate alpha.
 */
data class BrushStyle(
    @JvmField val value: H_2,
    @JvmField val alpha: Float,
) : s_2 {
    // A brush style carries no solid color.
    override fun a(): Long = q_2.j

    override fun b(): m_2 = value

    override fun c(): Float = alpha
}
