/*
 * Drives the app end to end under Robolectric against LocalBackend. It seeds one form for school 7
 * and one for school 8, stores 7 as the default school and launches MainActivity. It then opens
 * the More tab and checks that only school 7's form is listed. Tapping that form must navigate to
 * the form detail destination with the form as its argument.
 */
package com.branelor.media.formsv2.details

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.formsv2.details.models.FormV2UI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreFormsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun theMoreTabListsTheSchoolsFormsAndAFormTappedOpensItsDetails() {
        LocalBackend.start()
        LocalBackend.formsV2(7).add(LocalBackend.FormV2("f1", "Field trip", "Permission for the museum"))
        // School 8's form is the negative case, hidden because the default school stored below is
        // 7.
        LocalBackend.formsV2(8).add(LocalBackend.FormV2("f2", "Other school's form"))
        // commit rather than apply writes the default school synchronously, before the activity is
        // launched on the next step.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            .putLong("default_school_id", 7).commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // The Feed tab showing as selected marks the tabs as ready, so the click on More does not
        // race the first composition.
        waitUntil("tabs shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("More").performClick()
        waitUntil("forms listed") { compose.onAllNodes(hasText("Field trip")).fetchSemanticsNodes().isNotEmpty() }
        // Checked only after Field trip appears, so an empty result means the form was filtered
        // out, not that it had not loaded yet.
        assertEquals(0, compose.onAllNodes(hasText("Other school's form")).fetchSemanticsNodes().size)
        compose.onNodeWithText("Field trip").performClick()
        // landOn returns the destination's arguments, and the form arrives there as a Serializable
        // FormV2UI under the key form.
        val arguments = compose.landOn(scenario, R.id.form_v2_detail)!!
        assertEquals("f1", (arguments.getSerializable("form") as FormV2UI).id)
    }
}
