// Stand-in for Coil's Size under a made-up name (dispatch/Handler2, app/lifecycle/state/CacheDefaults): holds the real
// size, made of two pixel dimensions; DEFAULT is Size.ORIGINAL.
package dispatch

import coil3.size.Size

class Config2(@JvmField val size: Size) {
    constructor(width: PixelDimension, height: PixelDimension) : this(Size(width.dimension, height.dimension))

    companion object {
        @JvmField
        val DEFAULT = Config2(Size.ORIGINAL)
    }
}
