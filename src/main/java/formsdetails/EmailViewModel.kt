package formsdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.remote.FormsRemoteDataSource
import app.result.Success
import formsdomain.OtpVerification
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The e-mail check of an e-signature: a code is sent to the e-mail (for the form of the page's arguments), then the
 * code entered is checked; [otpValidated] tells each check's outcome, [loading] whether a call runs.
 */
class EmailViewModel(private val dataSource: FormsRemoteDataSource, handle: SavedStateHandle) : ViewModel() {
    private val formId: String = handle.get<String>("formId").orEmpty()

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableOtpValidated = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val otpValidated: SharedFlow<Boolean> = mutableOtpValidated

    fun generateOTP(email: String) {
        viewModelScope.launch {
            mutableLoading.value = true
            dataSource.verifyEmail(email, formId)
            mutableLoading.value = false
        }
    }

    fun resendOTP(email: String) = generateOTP(email)

    fun verifyOTP(email: String, otp: String) {
        viewModelScope.launch {
            mutableLoading.value = true
            val result = dataSource.verifyOtp(email, otp)
            mutableLoading.value = false
            mutableOtpValidated.emit(((result as? Success)?.data as? OtpVerification)?.success == true)
        }
    }
}
