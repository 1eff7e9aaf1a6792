/*
 * View model that loads the time zone list once at construction and publishes it through
 * timeZonesFlow, which starts empty.
 */
package app.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.X1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.ResultError
import result.ResultSuccess
import timezone.SaveUserTimeZoneUseCase
import ui.BaseViewModel
import usecase.UseCase

class TimeZoneSelectionViewModel(val getTimeZonesUseCase: UseCase, saveUserTimeZoneUseCase: SaveUserTimeZoneUseCase) : BaseViewModel() {

    val timeZonesFlow: MutableStateFlow<List<*>> = MutableStateFlow(
        emptyList<Any?>()
    )

    init {
        MutableLiveData(ArrayList<Any?>())
        viewModelScope.launch {
            // A ResultError leaves the flow at its empty start value. On success the data is cast
            // to a list, passed through X1_2.E0, then published.
            when (val result = getTimeZonesUseCase()) {
                is ResultError -> Unit
                is ResultSuccess -> {
                    val timeZones = result.data as List<*>
                    val list = X1_2.E0<Any?>(timeZones)
                    timeZonesFlow.value = list
                }
            }
        }
    }
}
