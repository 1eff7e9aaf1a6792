// Stand-in for Compose Material's Typography under its minified name, over the real one: `l` is caption, `i` body1 and `j` body2.
package U

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

class J2_2(val typography: Typography) {
    val l: TextStyle get() = typography.caption

    /** body1 */
    val i: TextStyle get() = typography.body1

    /** body2 */
    val j: TextStyle get() = typography.body2
}
