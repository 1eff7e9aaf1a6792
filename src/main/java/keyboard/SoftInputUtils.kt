package keyboard

import android.view.Window
import android.view.WindowManager

/** How a window makes room for the soft keyboard. */
enum class SoftInputMode(val flag: Int) {
    ADJUST_PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
    ADJUST_RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
}

object SoftInputUtils {
    /** Makes [window] make room for the keyboard by [mode]. */
    @JvmStatic
    fun setSoftInputMode(window: Window, mode: SoftInputMode) = window.setSoftInputMode(mode.flag)
}
