// Stand-in for lifecycle-viewmodel's ViewModelKt under its minified name: k is viewModelScope.
package y2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object e0_2 {
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
