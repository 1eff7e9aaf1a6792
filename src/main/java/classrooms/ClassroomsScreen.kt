package classrooms

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import classes.ClassroomsViewModel

/** The rooms tab: the user's rooms over [listState]. */
@Composable
fun ClassroomsScreen(
    onNotificationsClick: () -> Unit,
    onClassDetailClick: () -> Unit,
    viewModel: ClassroomsViewModel,
    listState: LazyListState,
) {
    LazyColumn(state = listState) {}
}
