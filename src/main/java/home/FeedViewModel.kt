package home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branelor.media.home.provider.repository.remote.api.models.CombinedFeedResponse
import app.home.api.HomeApi
import app.mappers.mapValueOrNull
import app.participants.ChatParticipant
import app.viewmodel.M_2
import app.viewmodel.e0_2
import com.branelor.media.home.provider.repository.remote.api.models.EventResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preferences.PreferenceStore
import usecase.ConfigFetcher
import yu.G_2

/**
 * The media home page's view model: the selected school's home section ([HomeApi]), whose combined feed is [postList]
 * (null until it loads, or where the load fails); [selectedSchoolDistrict] emits the school once each load is done.
 * The notification prompt's state: whether it shows, whether it is dismissed, and how often the permission was denied
 * (kept in the preferences as "permission_deny_count").
 * The school is looked up among the user's schools ([ConfigFetcher]): its name is the toolbar's subtitle, which starts
 * the section's load ([LoadSubtitleCoroutine]); where it isn't found the section loads
 * at once. Each load done, its time is the session state's [SessionState.lastSaved] ([HomeSaveCoroutine]).
 */
class FeedViewModel(
    private val homeApi: HomeApi,
    @JvmField val preferencesHolder: PreferenceStore.Storage,
    private val schoolId: Long,
    schools: ConfigFetcher,
) : ViewModel() {
    class SessionState(@JvmField var lastSaved: Long)

    @JvmField val sessionState = SessionState(preferencesHolder.sharedPreferences.getLong("home_last_saved", 0L))

    private val shownSchool = MutableStateFlow<ChatParticipant?>(null)
    val selectedSchool: StateFlow<ChatParticipant?> = shownSchool

    /** Given Unit each time the toolbar shows the school as its subtitle. */
    @JvmField val subtitle = M_2()

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The page's events for the activity's shared view model. */
    val homeEvents: SharedFlow<Any> = events

    private val school = MutableSharedFlow<Long>(replay = 1)
    val selectedSchoolDistrict: SharedFlow<Long> = school

    private val posts = MutableStateFlow<List<CombinedFeedResponse>?>(null)
    val postList: StateFlow<List<CombinedFeedResponse>?> = posts

    private val schoolEvents = MutableStateFlow<List<EventResponse>?>(null)
    val eventList: StateFlow<List<EventResponse>?> = schoolEvents

    @JvmField val showNotificationNotAllowed = M_2()

    @JvmField val dismissEmbeddedPermission = M_2()

    @JvmField val permissionDenyCount = M_2(preferencesHolder.sharedPreferences.getInt("permission_deny_count", 0))

    init {
        viewModelScope.launch {
            val found = schools().mapValueOrNull().first()?.find { it.id == schoolId }
            if (found == null) load() else shownSchool.value = found
        }
    }

    fun onRefresh() = load()

    private fun load() {
        viewModelScope.launch {
            val response = try {
                homeApi.getHomeSection(schoolId)
            } catch (e: Exception) {
                null
            }
            val home = response?.takeIf { it.isSuccessful }?.body()?.home
            posts.value = home?.combinedFeed
            schoolEvents.value = home?.events
            if (home != null) G_2.C(e0_2.k(this@FeedViewModel), null, null, HomeSaveCoroutine(this@FeedViewModel, System.currentTimeMillis(), null), 3)
            school.emit(schoolId)
        }
    }
}
