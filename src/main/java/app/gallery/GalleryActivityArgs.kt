/*
 * Holds the gallery screen's arguments, a start position and an optional array of image strings,
 * and rebuilds them from a Bundle. The custom equals, hashCode and toString compare, hash and
 * print the array by its contents rather than by reference.
 */
package app.gallery

import M3.i_2
import android.os.Bundle

data class GalleryActivityArgs(
    val position: Int,
    val images: Array<String>?
) : i_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryActivityArgs {

            bundle.setClassLoader(GalleryActivityArgs::class.java.classLoader)
            // A missing "images" key yields null, and a missing "position" key yields 0.
            val images: Array<String>? = if (bundle.containsKey("images")) {
                bundle.getStringArray("images")
            } else {
                null
            }

            val position:Int = if (bundle.containsKey("position")) {
                bundle.getInt("position")
            } else {
                0
            }

            return GalleryActivityArgs(
                position = position,
                images = images
            )
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryActivityArgs) return false

        if (!images.contentEquals(other.images)) return false

        return position == other.position
    }

    override fun hashCode(): Int {
        // Null images hash as 0, so two instances with null images and the same position hash
        // alike and compare equal.
        var result = images?.contentHashCode() ?: 0
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalleryActivityArgs(images=${images.contentToString()}, position=$position)"
    }
}
