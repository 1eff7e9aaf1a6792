package app.ui.common

import androidx.compose.ui.graphics.Color

/** The app's page colours, as the decompiled pages read them (packed colour values). */
object AppColors {
    /** The pages' background. */
    @JvmField
    val background: Long = Color.White.value.toLong()
}
