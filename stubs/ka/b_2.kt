// Stand-in for Compose UI's ClipKt under its minified name: j() is clip(shape).
package ka

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object b_2 {
    @JvmStatic
    fun j(modifier: Modifier, shape: Shape): r0.s_2 = r0.p_2(modifier.clip(shape))
}
