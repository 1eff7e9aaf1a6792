package app.preferences

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.branelor.media.settings.ui.TimeZonePage
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import app.timezone.TimeZoneItem
import events.DefaultCloseAction
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timezone.SaveUserTimeZoneUseCase
import usecase.UseCase

@RunWith(RobolectricTestRunner::class)
class TimeZoneViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val userTimeZone = MutableStateFlow<Any?>(null)
    private val saved = mutableListOf<String>()

    private fun viewModel(timeZones: LoadResult) = TimeZoneViewModel(
        object : UseCase {
            override suspend fun invoke(): LoadResult = Success(userTimeZone.value)
            override fun observe() = userTimeZone
        },
        object : UseCase {
            override suspend fun invoke() = timeZones
            override fun observe() = MutableStateFlow<Any?>(null)
        },
        object : SaveUserTimeZoneUseCase {
            override suspend fun invoke(timeZone: String): LoadResult = Success(timeZone).also { saved += timeZone }
        },
    ).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val TimeZoneViewModel.screen get() = state.value as TimeZoneScreenState

    @Test
    fun pageListsTimeZonesSavesTheOneTappedAndClosesOnBack() {
        userTimeZone.value = "Europe/Paris"
        val vm = viewModel(Success(listOf(TimeZoneItem("Europe/Paris"), TimeZoneItem("Asia/Tokyo"))))
        var closed = 0
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { TimeZonePage(navigateBack = { closed++ }, timeZoneViewModel = vm) }
        }
        compose.onNodeWithText("Europe/Paris").assertExists()
        compose.onNodeWithText("Asia/Tokyo").performClick()
        compose.waitForIdle()
        assertEquals("Asia/Tokyo", vm.screen.currentTimeZone)
        assertEquals(listOf("Asia/Tokyo"), saved)

        vm.emit(ClickBack)
        compose.waitForIdle()
        assertEquals(1, closed)
        assertEquals(DefaultCloseAction, vm.screen.closeTimeZone)
    }

    @Test
    fun failedLoadKeepsNoTimeZonesAndNoUserTimeZoneIsEmpty() {
        val vm = viewModel(Failure())
        assertEquals(TimeZoneScreenState(emptyList(), "", DefaultCloseAction), vm.screen)
    }

    @Test
    fun selectionListsTheLoadedTimeZonesAndKeepsNoneOnFailure() {
        val timeZones = object : UseCase {
            var result: LoadResult = Success(listOf(TimeZoneItem("Asia/Tokyo")))
            override suspend fun invoke() = result
            override fun observe() = MutableStateFlow<Any?>(null)
        }
        val save = object : SaveUserTimeZoneUseCase {
            override suspend fun invoke(timeZone: String): LoadResult = Success(timeZone)
        }
        assertEquals(listOf(TimeZoneItem("Asia/Tokyo")), TimeZoneSelectionViewModel(timeZones, save).also { idle() }.timeZonesFlow.value)
        timeZones.result = Failure()
        assertEquals(emptyList<Any>(), TimeZoneSelectionViewModel(timeZones, save).also { idle() }.timeZonesFlow.value)
    }
}
