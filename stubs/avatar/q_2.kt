// Stand-in for a minified avatar composable, q_2, that the decompiler put in kotlin-reflect's package
// (kotlin.reflect.jvm.internal.impl.resolve.scopes): a circle of [color] with the name's initials in [textColor]; the
// avatar's url is its description (no image is fetched). It stands here, out of the kotlin.* packages, because Robolectric
// loads kotlin.* classes outside its sandbox, where a composable cannot link to the sandbox's Compose runtime.
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

object q_2 {
    @JvmStatic
    @Composable
    fun b(avatarSize: Dp, name: String, avatar: String, textColor: Color, color: Color) {
        Box(
            Modifier.size(avatarSize).background(color, CircleShape).semantics { contentDescription = avatar },
            contentAlignment = Alignment.Center,
        ) {
            Text(name, color = textColor)
        }
    }

    /** The same avatar as a row's lead (AvatarWithInitials), whose image may be absent. */
    @JvmStatic
    @JvmName("bOrNoImage")
    @Composable
    fun b(size: Dp, initials: String, imageUrl: String?, textColor: Color, backgroundColor: Color) {
        b(size, initials, imageUrl.orEmpty(), textColor, backgroundColor)
    }
}
