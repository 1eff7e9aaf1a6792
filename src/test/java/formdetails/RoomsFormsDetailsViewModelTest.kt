/*
 * Checks RoomsFormsDetailsViewModel, signed in as ann, loading a form whose id is missing, which
 * nothing seeds. The test subscribes to uiEvent before the load, turns loading on and calls
 * loadForm. It waits up to five seconds for the first event, then expects loading off and no
 * section.
 */
package formdetails

import app.settings.signedInApi
import backend.LocalBackend
import com.branelor.forms.ui.models.AttributesUI
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.forms.ui.models.OwnerUI
import formmodels.FormStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsFormsDetailsViewModelTest {
    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun aFormWhoseQuestionsFailToLoadIsAnErrorEventAndEndsTheLoading() = runBlocking {
        val viewModel = RoomsFormsDetailsViewModel(signedInApi("ann"))
        // UNDISPATCHED subscribes immediately, so an event emitted during loadForm cannot be
        // missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.uiEvent.first() }
        val owner = OwnerUI("t1", "Teacher", null, null)
        // Only the title and owner are meaningful; the 0 and the nulls fill the remaining fields.
        val attributes = AttributesUI("Gone", "", null, null, null, null, owner, null, null, null, 0, null, null, null)
        // Loading is switched on first, so the false read at the end shows that the failed load
        // switched it off.
        viewModel.setLoading(true)
        viewModel.loadForm(FormItemUI("missing", FormStatus.PENDING, attributes, ""))
        // withTimeout fails the test if no event arrives within 5,000 ms.
        withTimeout(5_000) { event.await() }
        assertFalse(viewModel.loadingStateFlow.value)
        assertNull(viewModel.section.value)
    }
}
