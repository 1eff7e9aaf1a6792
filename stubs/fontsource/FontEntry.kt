// Stand-ins for a Compose font loaded through a loader (androidx.compose.ui.text.font.AndroidFont and its
// TypefaceLoader) under made-up names. The app's font files are not here: the loader gives the system typeface at the
// font's weight.
package fontsource

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import font.FontWeight

class FontEntry(loader: FontLoader, fontWeight: FontWeight) :
    AndroidFont(FontLoadingStrategy.Blocking, loader, FontVariation.Settings()) {
    override val weight = fontWeight.weight
    override val style = FontStyle.Normal
}

class FontLoader : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface =
        Typeface.create(Typeface.DEFAULT, font.weight.weight, false)

    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = loadBlocking(context, font)
}
