package app.preferences

import android.os.Looper
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import app.timezone.TimeZoneItem
import events.DefaultCloseAction
import events.FreeProduct
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timezone.SaveUserTimeZoneUseCase
import usecase.UseCase

@RunWith(RobolectricTestRunner::class)
class TimeZoneViewModelTest {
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
    fun loadsTimeZonesAndSavesTheOneTapped() {
        userTimeZone.value = "Europe/Paris"
        val vm = viewModel(Success(listOf(TimeZoneItem("Europe/Paris"), TimeZoneItem("Asia/Tokyo"))))
        assertEquals(TimeZoneScreenState(listOf("Europe/Paris", "Asia/Tokyo"), "Europe/Paris", DefaultCloseAction), vm.screen)

        vm.emit(ClickedTimeZone(TimeZoneItem("Asia/Tokyo")))
        idle()
        assertEquals("Asia/Tokyo", vm.screen.currentTimeZone)
        assertEquals(listOf("Asia/Tokyo"), saved)

        vm.emit(ClickBack)
        idle()
        assertEquals(FreeProduct, vm.screen.closeTimeZone)
    }

    @Test
    fun failedLoadKeepsNoTimeZonesAndNoUserTimeZoneIsEmpty() {
        val vm = viewModel(Failure())
        assertEquals(TimeZoneScreenState(emptyList(), "", DefaultCloseAction), vm.screen)
    }
}
