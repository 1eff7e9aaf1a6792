package classrooms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import classes.ClassroomsViewModel
import com.branelor.app.R

/** The rooms tab over [listState]: the current class's page and the class announcements, the two places it leads to. */
@Composable
fun ClassroomsScreen(
    onNotificationsClick: () -> Unit,
    onClassDetailClick: () -> Unit,
    viewModel: ClassroomsViewModel,
    listState: LazyListState,
) {
    LazyColumn(state = listState) {
        item { ListItem({ Text(stringResource(R.string.class_detail)) }, Modifier.clickable(onClick = onClassDetailClick)) }
        item { ListItem({ Text(stringResource(R.string.notifications)) }, Modifier.clickable(onClick = onNotificationsClick)) }
    }
}
