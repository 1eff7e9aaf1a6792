package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/** A user's avatar: a circle with the initial of their name (no image is fetched); a tap calls [onClick]. */
@Composable
fun UserAvatar(imageUrl: String, name: String, modifier: Modifier, onClick: () -> Unit) {
    Box(modifier.clip(CircleShape).background(Color.LightGray).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(name.take(1).uppercase())
    }
}
