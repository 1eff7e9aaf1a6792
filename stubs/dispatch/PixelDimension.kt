// Stand-in for Coil's Dimension.Pixels under a made-up name (app/lifecycle/state/CacheDefaults): holds the real one.
package dispatch

import coil3.size.Dimension

class PixelDimension(px: Int) {
    @JvmField
    val dimension: Dimension = Dimension.Pixels(px)
}
