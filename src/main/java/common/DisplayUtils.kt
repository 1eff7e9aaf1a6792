package common

import android.content.res.Resources

/** The dp conversion that the athletics scores' rows call (moved here from app/shared/ChatUtils.kt, which is out). */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        // The result is truncated, not rounded. Example: a density of 2.75 turns 10 dp into 27 px. The
        // system display metrics are used, not those of a particular Context.
        return (dp * density).toInt()
    }
}
