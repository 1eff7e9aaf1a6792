package preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.branelor.app.R

/**
 * The settings destination: its [title] and [subtitle], and the settings pages it leads to (the account hub and the
 * notification pages), each under its destination's label. Each page renders its SettingsScreenRenderer case.
 */
@Composable
fun SettingsScreenContent(navController: NavController, title: String, subtitle: String, flags: Int) {
    Column(Modifier.padding(16.dp)) {
        Text(title)
        Text(subtitle)
        settingsPages.forEach { id ->
            Text(
                navController.graph.findNode(id)?.label.toString(),
                Modifier.fillMaxWidth().clickable { navController.navigate(id) }.padding(vertical = 12.dp),
            )
        }
    }
}

private val settingsPages = listOf(R.id.settings_hub, R.id.showFileView, R.id.groups_notification, R.id.message_notification)
