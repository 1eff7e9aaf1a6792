/*
 * Drives the terms-of-use screen. Creating the view model starts LoadTermsOfUseRoutine, and
 * acceptTerms starts AcceptTermsOfUseRoutine. Both routines receive this view model, so its
 * internal use cases and flows are within their reach. The screen reads the accepted flag,
 * message, loading, error and navigation flows, and sets the checkbox through
 * setTermsAcceptedState.
 */
package app.settings

import app.common.BaseViewModel
import app.config.GetTermsOfUseUseCase
import app.messages.sync.AuthUserUseCase
import app.rooms.InitRoomsUseCase
import app.terms.AcceptTermsOfUseUseCase

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    internal val getTermsOfUse: GetTermsOfUseUseCase,
    internal val acceptTermsOfUseUseCase: AcceptTermsOfUseUseCase,
    private val context: Context,
    private val logoutAndClearDataUseCase: AuthUserUseCase,
    internal val initRoomsUseCase: InitRoomsUseCase,
    internal val applicationScope: CoroutineScope,
) : BaseViewModel() {

    /**
     * Starts false. While it is true, acceptTerms does nothing.
     */
    private val _termsAccepted = MutableStateFlow(false)
    val termsAccepted = _termsAccepted

    private val _message = MutableStateFlow("")
    val message = _message

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    /**
     * Writable inside the module, but shown to the screen only as a read-only StateFlow. Null
     * means there is no error.
     */
    internal val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    /**
     * Null until a value is set, and a non-null Unit signals a navigation step.
     */
    internal val _navigation = MutableStateFlow<Unit?>(null)
    val navigation = _navigation.asStateFlow()

    init {
        viewModelScope.launch { LoadTermsOfUseRoutine(this@TermsOfUseViewModel).run() }
    }

    fun acceptTerms() {
        // If the flag is already true, because of setTermsAcceptedState(true) or for any other
        // reason, no accept routine is launched.
        if (termsAccepted.value) {
            return
        }

        viewModelScope.launch { AcceptTermsOfUseRoutine(this@TermsOfUseViewModel).run() }
    }

    /**
     * Writes the checkbox value straight into the flag that acceptTerms checks.
     */
    fun setTermsAcceptedState(checked: Boolean) {
        _termsAccepted.value = checked
    }
}
