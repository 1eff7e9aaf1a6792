package typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The title of an empty state or a section: Material 3's title-large scale. */
val TitleStyle: TextStyle = Typography().titleLarge

/** Body text under a title: Material 3's body-medium scale. */
val BodyStyle: TextStyle = Typography().bodyMedium
