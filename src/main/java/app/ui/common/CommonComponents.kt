/*
 * Shared Compose building blocks: text styles taken from the current Material typography, a fixed
 * palette and fixed shapes, a composition local for opening attachments, and small wrappers for a
 * close button, icons, a placeholder block and text.
 */
package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import com.branelor.attachments.ui.models.AttachmentUI

/** The app's text styles, read from the composition's Material typography. */
class AppTypography(val caption: TextStyle, val body: TextStyle, val subtitle: TextStyle) {
    companion object {
        /**
         * Reads MaterialTheme when called, so it must run in composition. caption maps to
         * bodySmall, body to bodyMedium and subtitle to titleSmall.
         */
        @Composable
        fun current(): AppTypography = MaterialTheme.typography.let { AppTypography(it.bodySmall, it.bodyMedium, it.titleSmall) }
    }
}

/** The app's colours and shapes. */
object AppUiUtils {
    class Palette(val primaryText: Color, val secondaryText: Color, val icon: Color, val card: Color)

    class AppShape(val cardShape: Shape, val BtnShape: Shape)

    /**
     * Built once, so getPalette and getAppShape always hand back these same instances. Cards get 4
     * dp corners and buttons get 20 dp.
     */
    private val palette = Palette(Color(0xFF1F1F1F), Color(0xFF5F5F5F), Color(0xFF3C3C3C), Color.White)
    private val shape = AppShape(RoundedCornerShape(4.dp), RoundedCornerShape(20.dp))

    fun getPalette(): Palette = palette

    fun getAppShape(): AppShape = shape
}

/** What a screen does with an attachment that the user opens; the host provides it (none: nothing opens). */
fun interface MessageRef {
    fun openAttachment(attachment: AttachmentUI)
}

/**
 * Without a provider, openAttachment does nothing. Because this local is static, providing a new
 * value recomposes the whole provided subtree rather than only its readers.
 */
val LocalProvidedMessageRef = staticCompositionLocalOf { MessageRef { } }

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.icon_close), contentDescription = stringResource(R.string.close), tint = tint)
    }
}

@Composable
fun DrawableIcon(drawableId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    // The null content description leaves this icon out of accessibility, unlike CloseButton's
    // icon, which reads its label from a string resource.
    Icon(painterResource(drawableId), contentDescription = null, modifier = modifier, tint = tint)
}

/** A placeholder block while content loads (its modifier gives its size and colour). */
@Composable
fun ShimmerEffect(modifier: Modifier) {
    Box(modifier)
}

@Composable
fun TextView(text: String, modifier: Modifier = Modifier, style: TextStyle) {
    Text(text = text, modifier = modifier, style = style)
}
