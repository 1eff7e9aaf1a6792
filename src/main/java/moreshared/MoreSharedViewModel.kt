package moreshared

import androidx.lifecycle.ViewModel
import com.branelor.media.formsv2.details.models.FormV2UI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The More tab's selection (a form and a section name), shared with the pages it opens. */
class MoreSharedViewModel : ViewModel() {
    val mutableSelection = MutableStateFlow<Pair<FormV2UI?, String>>(Pair(null, ""))
    val selection: StateFlow<Pair<FormV2UI?, String>> = mutableSelection
}
