// Stand-in for Material's Colors (androidx.compose.material.Colors) under a made-up name, over a real one: textColor()
// is the colour of text on the app's surfaces (onSurface, packed). AppPalette.localColors is Material's LocalColors
// (read each time, through its minified stand-in U.h0_2) giving it; the class announcements' chips read it as PostContentKt.localColors.
package app.ui.factories

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

class ColorPalette(@JvmField val colors: Colors) {
    fun textColor(): Long = colors.onSurface.value.toLong()
}

object AppPalette {
    val localColors: ProvidableCompositionLocal<ColorPalette> =
        compositionLocalWithComputedDefaultOf { ColorPalette(U.h0_2.a.currentValue.colors) }
}
