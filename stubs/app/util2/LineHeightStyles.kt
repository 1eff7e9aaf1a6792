// Stand-ins for Compose's LineHeightStyle (androidx.compose.ui.text.style.LineHeightStyle) under made-up names:
// SpanStyleConfig(trim, alignment) holds the real style, LocaleList2.DEFAULT is its alignment Center.
package app.util2

import androidx.compose.ui.text.style.LineHeightStyle

class LocaleList2(val alignment: LineHeightStyle.Alignment) {
    companion object {
        @JvmField
        val DEFAULT = LocaleList2(LineHeightStyle.Alignment.Center)
    }
}

/** trim is LineHeightStyle.Trim's value: 1 first line top, 16 last line bottom, 17 both, 0 none. */
class SpanStyleConfig(trim: Int, alignment: LocaleList2) {
    @JvmField
    val style = LineHeightStyle(
        alignment.alignment,
        when (trim) {
            1 -> LineHeightStyle.Trim.FirstLineTop
            16 -> LineHeightStyle.Trim.LastLineBottom
            17 -> LineHeightStyle.Trim.Both
            else -> LineHeightStyle.Trim.None
        },
    )
}
