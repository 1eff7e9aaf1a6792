/*
 * Formats the held digits with PhoneNumberUtils for the given country. Cursor offsets are mapped
 * between the held text and the formatted text by where the digits sit in the formatted string.
 */
package formatting

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.Locale

/** Shows a phone number held as digits formatted for the device's country; the cursor keeps to the digits. */
class PhoneNumberVisualTransformation(private val country: String = Locale.getDefault().country) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = PhoneNumberUtils.formatNumber(text.text, country) ?: text.text
        val digitPositions = formatted.indices.filter { formatted[it].isDigit() }
        val mapping = object : OffsetMapping {
            // Offset n, after n digits, maps to just past the nth digit. If formatted is
            // "555-1234", offset 4 maps to position 4 + 1 = 5.
            override fun originalToTransformed(offset: Int): Int =
                if (offset == 0) 0 else digitPositions.getOrNull(offset - 1)?.plus(1) ?: formatted.length

            // In "555-1234", position 5 has four digits before it and maps back to offset 4.
            override fun transformedToOriginal(offset: Int): Int = digitPositions.count { it < offset }.coerceAtMost(text.length)
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }
}
