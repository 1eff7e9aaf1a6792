/*
 * Checks phone-number verification in the contact info view model against the local backend, which
 * records the code it sends to each user. Tests type a number and request a code, then read the
 * sent code off the backend user. They enter that code or a wrong one and check both the view
 * state and the user the backend saved. One test drives the flow through the verify-phone bottom
 * sheet; the others send events to the view model directly.
 */
package app.preferences

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.analytics.AmplitudeTracker
import app.navigation.deeplink.waitUntil
import app.notifications.NotificationsPreferencesDataSource
import app.notifications.NotificationsPreferencesRepository
import app.notifications.NotificationsPreferencesUseCase
import app.rooms.UpdateRoomsUserPhoneNumberUseCase
import app.rooms.VerifyContactUserInfoUseCase
import app.settings.signedInApi
import app.util.AnalyticsLogger
import backend.LocalBackend
import com.branelor.media.settings.ui.VerifyPhoneBottomSheet
import events.FreeProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.VerifyEvent.EnterDigit
import preferences.VerifyEvent.EnterPin
import preferences.VerifyEvent.SendCode
import preferences.VerifyEvent.TypePhone
import preferences.VerifyEvent.VerifyCode

@RunWith(RobolectricTestRunner::class)
class ContactInfoViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The view model on the backend's API, signed in as "ann", with the sheet open for messages. */
    private fun viewModel(): ContactInfoViewModel {
        val api = signedInApi("ann")
        val preferences = NotificationsPreferencesUseCase(NotificationsPreferencesRepository(NotificationsPreferencesDataSource(api)))
        // The notifications type is set to messages, and that is the channel whose SMS setting the
        // success test later finds enabled.
        return ContactInfoViewModel(
            AmplitudeTracker(AnalyticsLogger(1, "test")), preferences, VerifyContactUserInfoUseCase(api), UpdateRoomsUserPhoneNumberUseCase(api),
        ).apply { setNotificationsType(NotificationsType.MESSAGES) }
    }

    /** Types [number] and asks the server for a code; returns the code it sent. */
    private fun ContactInfoViewModel.sendCode(number: String): String {
        onEvent(TypePhone(number))
        // The code is sent only after the confirm button is enabled, and it is read only once the
        // verify view shows, so the backend has stored it by then.
        waitUntil("number valid") { state.value.isConfirmButtonEnabled }
        onEvent(SendCode(number))
        waitUntil("code sent") { state.value.isVerifyViewVisible }
        return LocalBackend.user("ann").sentCode!!
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun aPhoneNumberIsVerifiedWithTheServersCodeAndGetsMessagesBySms() {
        val vm = viewModel()
        var verified = 0
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The third argument increments verified; the test expects exactly one call after a
        // successful check.
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { VerifyPhoneBottomSheet(NotificationsType.MESSAGES, "", { verified++ }, {}, {}, viewModel = vm) }
        }
        // onNode needs exactly one match, so the number goes into the sheet's single editable
        // field, and "Send code" then asks the backend for a code.
        compose.onNode(hasSetTextAction()).performTextInput("15550100123")
        compose.onNodeWithText("Send code").performClick()
        waitUntil("code sent") { vm.state.value.isVerifyViewVisible }
        val code = LocalBackend.user("ann").sentCode!!
        vm.onEvent(EnterPin(code))
        waitUntil("code complete") { vm.state.value.isConfirmButtonEnabled }
        vm.onEvent(VerifyCode(code))
        // showSuccessEvent becomes FreeProduct once the backend has accepted the code.
        waitUntil("verified") { vm.state.value.showSuccessEvent == FreeProduct }
        val user = LocalBackend.user("ann")
        assertEquals("15550100123", user.phoneNumber)
        assertNotNull(user.phoneNumberVerifiedAt)
        // Verification also turns on SMS for messages at the backend.
        assertTrue(user.preferences.getValue("MESSAGES/SMS").getBoolean("enabled"))
        // The counter is awaited with the compose rule's own waitUntil, for up to 10,000 ms.
        compose.waitUntil(10_000) { verified == 1 }
    }

    @Test
    fun aWrongCodeIsRefusedAndEmptiesTheBoxes() {
        val vm = viewModel()
        // Each digit is moved up by one, with 9 wrapping to 0, so every digit differs; for
        // example, 4829 becomes 5930.
        val wrong = vm.sendCode("15550100123").map { if (it == '9') '0' else it + 1 }.joinToString("")
        // The digits go in one box at a time by index, rather than as a whole pin as in the first
        // test.
        wrong.forEachIndexed { index, digit -> vm.onEvent(EnterDigit(index, digit.toString())) }
        waitUntil("code complete") { vm.state.value.isConfirmButtonEnabled }
        vm.onEvent(VerifyCode(wrong))
        waitUntil("refused") { vm.state.value.showErrorEvent == FreeProduct }
        assertEquals(VerificationStatus.INVALID_CODE, vm.state.value.errorType)
        // A refused code clears every box back to null.
        assertTrue(vm.state.value.code.all { it == null })
        assertNull(LocalBackend.user("ann").phoneNumberVerifiedAt)
    }

    @Test
    fun sendAgainSendsANewCodeToTheSameNumber() {
        val vm = viewModel()
        vm.sendCode("15550100123")
        // Clearing the stored code lets the wait below detect that a second code was sent.
        LocalBackend.user("ann").sentCode = null
        // OnAddNewPhoneNumber with null sends a code again to the number already entered, as the
        // next two checks show.
        vm.onEvent(OnAddNewPhoneNumber(null))
        waitUntil("code sent again") { LocalBackend.user("ann").sentCode != null }
        assertEquals("15550100123", LocalBackend.user("ann").sentTo)
        assertTrue(vm.state.value.isVerifyViewVisible)
    }

    @Test
    fun aNumberTheServerRefusesGetsNoCode() {
        val vm = viewModel()
        // SendCode is sent without TypePhone, so the confirm-button wait is skipped; the refusal
        // shows up as the INVALID_PHONE_NUMBER error type.
        vm.onEvent(SendCode("12345"))
        waitUntil("refused") { vm.state.value.showErrorEvent == FreeProduct }
        assertEquals(VerificationStatus.INVALID_PHONE_NUMBER, vm.state.value.errorType)
        assertFalse(vm.state.value.isVerifyViewVisible)
        assertNull(LocalBackend.user("ann").sentCode)
    }
}
