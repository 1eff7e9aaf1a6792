/*
 * These tests drive the settings pages through MainActivity against LocalBackend. landOn waits for
 * navigation destinations, and Compose waits cover content that loads later. After each flow, a
 * test checks what the backend or the "app" shared preferences now hold. openSettings starts the
 * backend, lands on the main screen and navigates straight to settings, and most tests begin
 * there. Backend users, flags, schools and groups are seeded before openSettings starts the
 * backend. The flows cover the account hub, log out, SMS number verification with a right and a
 * wrong code, the announcement email switch, schools and the default organization, group
 * subscriptions and the account language.
 */
package com.branelor.app.navigation

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import io.getstream.chat.android.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings pages, each a MainNavigationKt page that renders its SettingsScreenRenderer case. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * This reaches settings through the NavController instead of through the UI. Tests that follow
     * the UI path start the backend themselves.
     */
    private fun openSettings(): ActivityScenario<MainActivity> {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        scenario.onActivity { it.navController.navigate(R.id.action_main_to_settings) }
        compose.landOn(scenario, R.id.settings)
        return scenario
    }

    @Test
    fun moreTabSettingsLeadsToTheAccountHubAndItsPages() {
        LocalBackend.user("guardian").apply { firstName = "Gale"; lastName = "Doe" }
        // This test reaches settings through the More tab, so it starts the backend directly
        // instead of calling openSettings.
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // The loop polls for up to 20 s until the Feed tab is selected, idling the main looper and
        // sleeping 20 ms between checks. The check fails with "feed tab not selected" once the
        // time runs out.
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "feed tab not selected" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performClick()
        compose.landOn(scenario, R.id.settings)
        compose.onNodeWithText("Account").performClick()
        compose.landOn(scenario, R.id.settings_hub)
        // The hub shows the user's first and last names, joined by a space, once the signed-in
        // user has arrived.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Gale Doe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Terms of use").performClick()
        // The Terms of use row leads to the destination with the id attachmentClickAction.
        compose.landOn(scenario, R.id.attachmentClickAction)
    }

    @Test
    fun hubsLogOutDisconnectsTheChatUserForgetsTheSessionAndGoesBackToTheOnboarding() {
        LocalBackend.user("guardian").apply { firstName = "Gale"; lastName = "Doe" }
        val scenario = openSettings()
        // The chat client is taken from the application component and a user is connected, so
        // logging out has a chat user to disconnect.
        val chat = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).chatClient
        chat.connectUser(User(id = "guardian", name = "Gale Doe"), "token-guardian").execute()
        compose.onNodeWithText("Account").performClick()
        compose.landOn(scenario, R.id.settings_hub)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Gale Doe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log out").performClick()
        // The "Sign in" text shows that the app is back on the onboarding screen.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Sign in")).fetchSemanticsNodes().isNotEmpty() }
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
        // Logging out removes the stored access token and leaves the chat client with no current
        // user.
        assertNull(preferences.getString("access_token", null))
        assertNull(chat.getCurrentUser())
        // Signing in again (landOn signs in) starts the main screen over.
        compose.landOn(scenario, R.id.main_screen)
    }

    /**
     * With one-way SMS on, the message notifications page's SMS switch: with no verified number, it opens the
     * verification sheet, where a new number is sent a code; returns once the sheet asks for it.
     */
    private fun sendACodeToANewNumber() {
        // The flag has to be set before openSettings starts the backend.
        LocalBackend.featureFlags["messages_one_way_sms"] = true
        val scenario = openSettings()
        compose.onNodeWithText("Message notifications").performClick()
        compose.landOn(scenario, R.id.message_notification)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Messages by SMS")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Messages by SMS").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // At this point the sheet has a single text field, the phone number.
        compose.onNode(hasSetTextAction()).performTextInput("15550100123")
        compose.onNodeWithText("Send code").performClick()
        // The backend records the code it sent, and the tests read it back from there.
        waitUntil("code sent") { LocalBackend.user("guardian").sentCode != null }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Verify")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun messageNotificationsSmsSwitchVerifiesANewPhoneNumberWithTheSentCode() {
        sendACodeToANewNumber()
        // The first text field on the sheet takes the code.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(LocalBackend.user("guardian").sentCode!!)
        compose.onNodeWithText("Verify").performClick()
        waitUntil("verified") { LocalBackend.user("guardian").phoneNumberVerifiedAt != null }
        waitUntil("number saved") { LocalBackend.user("guardian").phoneNumber == "15550100123" }
        // A correct code ends with the number verified, the number saved and the MESSAGES/SMS
        // preference enabled, in that order of waits.
        waitUntil("sms on") { LocalBackend.user("guardian").preferences["MESSAGES/SMS"]?.getBoolean("enabled") == true }
    }

    @Test
    fun aWrongVerificationCodeIsShownAsFailedAndLeavesTheNumberUnverified() {
        sendACodeToANewNumber()
        // Each character is changed to a different one: '9' becomes '0' and any other character
        // becomes the next one. So "1239" becomes "2340", and no position keeps its original
        // value.
        val wrong = LocalBackend.user("guardian").sentCode!!.map { if (it == '9') '0' else it + 1 }.joinToString("")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(wrong)
        compose.onNodeWithText("Verify").performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Your phone number could not be verified.")).fetchSemanticsNodes().isNotEmpty()
        }
        assertNull(LocalBackend.user("guardian").phoneNumberVerifiedAt)
        // The check is against false, not null, so the SMS preference must exist and be off.
        assertEquals(false, LocalBackend.user("guardian").preferences["MESSAGES/SMS"]?.getBoolean("enabled"))
    }

    @Test
    fun announcementNotificationsPageSavesTheEmailSwitch() {
        val scenario = openSettings()
        compose.onNodeWithText("Announcement notifications").performClick()
        // The announcement page is the destination with the id showFileView.
        compose.landOn(scenario, R.id.showFileView)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send email instead")).fetchSemanticsNodes().isNotEmpty() }
        // The email switch is the only toggleable node on the page.
        compose.onNode(isToggleable()).performClick()
        waitUntil("saved") { LocalBackend.user("guardian").preferences.getValue("MESSAGES/EMAIL").getBoolean("enabled") }
    }

    @Test
    fun schoolsPageGoesBackAndLeadsToTheDefaultOrganizationWhichSavesTheChosenSchool() {
        // Two schools are seeded, with ids 1 and 2. The test later picks id 2.
        LocalBackend.schools("guardian").addAll(listOf(LocalBackend.School(1, "North High"), LocalBackend.School(2, "South Middle")))
        val scenario = openSettings()
        compose.onNodeWithText("Account").performClick()
        compose.landOn(scenario, R.id.settings_hub)
        compose.onNodeWithText("Schools").performClick()
        compose.landOn(scenario, R.id.officeServiceView)
        // Going Back to the hub and reopening Schools checks back navigation before the default
        // organization flow starts.
        compose.onNodeWithText("Back").performClick()
        compose.landOn(scenario, R.id.settings_hub)
        compose.onNodeWithText("Schools").performClick()
        compose.landOn(scenario, R.id.officeServiceView)
        compose.onNodeWithText("Default organization").performClick()
        compose.landOn(scenario, R.id.menuParticipantClick)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("South Middle")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("South Middle").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.landOn(scenario, R.id.officeServiceView)
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
        // The chosen school's id, 2, is stored as a Long under the use case's KEY. The 0 default
        // is what a missing value would give.
        assertEquals(2L, preferences.getLong(defaults.GetDefaultSchoolIdUseCase.KEY, 0))
    }

    @Test
    fun groupNotificationsPageSubscribesTheCheckedGroupOnBack() {
        // Group 11, named "Band", is paired with 1L, the same id as the school seeded on the next
        // line.
        LocalBackend.notificationGroups[11L] = "Band" to 1L
        LocalBackend.schools("guardian").add(LocalBackend.School(1, "North High"))
        val scenario = openSettings()
        compose.onNodeWithText("Group notifications").performClick()
        compose.landOn(scenario, R.id.groups_notification)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Band")).fetchSemanticsNodes().isNotEmpty() }
        // The group list shows the school's name along with its groups.
        compose.onNodeWithText("North High").assertExists()
        compose.onNodeWithText("Band").performClick()
        // The top bar's back button saves the selection; the page closes once it is saved.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        compose.landOn(scenario, R.id.settings)
        // Only the checked group, 11, ends up subscribed.
        assertEquals(setOf(11L), LocalBackend.groupSubscriptions("guardian"))
    }

    @Test
    fun hubsLanguageRowOpensTheLanguagePageWhichSavesTheAccountsLanguage() {
        LocalBackend.user("guardian").apply { locale = "fr-FR"; firstName = "Gale"; lastName = "Doe" }
        // The language check is switched off for this test and turned back on in finally, even if
        // the test fails.
        LocalBackend.languageCheck = false
        try {
            val scenario = openSettings()
            compose.onNodeWithText("Account").performClick()
            compose.landOn(scenario, R.id.settings_hub)
            // The row opens the account's language once the signed-in user has arrived.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Gale Doe")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Language").performClick()
            compose.landOn(scenario, R.id.language)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("français (France)")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Your account uses français (France).").assertExists()
            compose.onNodeWithText("Use this language").performClick()
            compose.landOn(scenario, R.id.settings_hub)
            val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
            // The language is stored in lower case, "fr-fr", under app_language.
            assertEquals("fr-fr", preferences.getString("app_language", null))
        } finally {
            LocalBackend.languageCheck = true
        }
    }
}
