/*
 * Checks that MobileSettingsViewModel exposes the rooms section's help message from the backend's
 * mobile settings as its message. signedInApi comes first because it starts the backend whose
 * settings are then replaced. The view model is given no call to load, so the test builds it and
 * waits until the message appears.
 */
package app.settings

import app.config.GetSubscriptionsUseCase
import app.navigation.deeplink.waitUntil
import backend.LocalBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileSettingsViewModelTest {
    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun theMobileSettingsTextIsTheRoomsHelpMessage() {
        val api = signedInApi("guardian")
        LocalBackend.mobileSettings = JSONObject()
            .put("rooms", JSONObject().put("sisHelpEnabled", true).put("sisHelpMessage", "Ask the office to link your student"))
        val vm = MobileSettingsViewModel(GetSubscriptionsUseCase(api))
        waitUntil("settings loaded") { vm.state.value.message == "Ask the office to link your student" }
    }
}
