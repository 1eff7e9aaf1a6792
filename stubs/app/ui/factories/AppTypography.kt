// Stand-in for Compose Material's LocalTypography under a made-up name: `localTypography` gives the typography of the
// composition (the real LocalTypography, read each time through its minified stand-in U.K2_2) as the made-up
// Typography (TypographyScheme).
package app.ui.factories

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object AppTypography {
    val localTypography: ProvidableCompositionLocal<TypographyScheme> =
        compositionLocalWithComputedDefaultOf { TypographyScheme(U.K2_2.b.currentValue.typography) }
}
