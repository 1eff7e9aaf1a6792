// Stand-in for Compose animation-core's ArcSpline.Arc under its minified name (internal to animation-core): one arc of
// a key-frame path, its mode and the times and points it runs between, as the arc spline (MultiTypeHolder kind 16)
// builds it.
package z

class u_2(
    @JvmField val mode: Int,
    @JvmField val startTime: Float,
    @JvmField val endTime: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
