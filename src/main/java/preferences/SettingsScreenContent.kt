package preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * The settings destination: its [title] and [subtitle]. The settings pages it leads to come with
 * SettingsScreenRenderer, which is not in the build yet.
 */
@Composable
fun SettingsScreenContent(navController: NavController, title: String, subtitle: String, flags: Int) {
    Column(Modifier.padding(16.dp)) {
        Text(title)
        Text(subtitle)
    }
}
