package forms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.branelor.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The forms page's state: its title, the app bar's vertical offset (zero while it rests), whether a refresh is
 * under way and whether a deep link's form could not be opened.
 */
class FormsViewModel(application: Application) : AndroidViewModel(application) {
    val title: StateFlow<String> = MutableStateFlow(application.getString(R.string.forms_page_title))

    val verticalOffset: LiveData<Int> = MutableLiveData(0)

    val refreshing: LiveData<Boolean> = MutableLiveData(false)

    val showDeepLinkError: LiveData<Boolean> = MutableLiveData(false)
}
