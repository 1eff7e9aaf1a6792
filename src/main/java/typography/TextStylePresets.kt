package typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Named text styles of the app's screens. */
object TextStylePresets {
    /** A button's label: Material 3's label-large scale. */
    val buttonLabel: TextStyle = Typography().labelLarge

    /** An unselected tab's label, also an attachment card's file name: Material 3's title-small scale. */
    val TabItemUnSelected: TextStyle = Typography().titleSmall
}
