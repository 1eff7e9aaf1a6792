// Stand-in for Compose foundation's FlingCalculator under its minified name (internal to foundation): its friction (A)
// and its physical coefficient (B, from the screen density), as MultiTypeHolder kind 15 sets them.
package Y

class a_2 {
    @JvmField var A: Float = 0f

    @JvmField var B: Float = 0f
}
