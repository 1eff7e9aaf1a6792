package home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.MainApiV1CombinedFeedList._embededClass as CombinedFeedResponse
import app.home.api.HomeApi
import app.viewmodel.M_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.PreferenceStore

/**
 * The media home page's view model: the selected school's home section ([HomeApi]), whose combined feed is [postList]
 * (null until it loads, or where the load fails); [selectedSchoolDistrict] emits the school once each load is done.
 * The notification prompt's state: whether it shows, whether it is dismissed, and how often the permission was denied
 * (kept in the preferences as "permission_deny_count").
 */
class FeedViewModel(
    private val homeApi: HomeApi,
    @JvmField val preferencesHolder: PreferenceStore.Storage,
    private val schoolId: Long,
) : ViewModel() {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The page's events for the activity's shared view model. */
    val homeEvents: SharedFlow<Any> = events

    private val school = MutableSharedFlow<Long>(replay = 1)
    val selectedSchoolDistrict: SharedFlow<Long> = school

    private val posts = MutableStateFlow<List<CombinedFeedResponse>?>(null)
    val postList: StateFlow<List<CombinedFeedResponse>?> = posts

    @JvmField val showNotificationNotAllowed = M_2()

    @JvmField val dismissEmbeddedPermission = M_2()

    @JvmField val permissionDenyCount = M_2(preferencesHolder.sharedPreferences.getInt("permission_deny_count", 0))

    init {
        load()
    }

    fun onRefresh() = load()

    private fun load() {
        viewModelScope.launch {
            val response = try {
                homeApi.getHomeSection(schoolId)
            } catch (e: Exception) {
                null
            }
            posts.value = response?.takeIf { it.isSuccessful }?.body()?.home?.combinedFeed
            school.emit(schoolId)
        }
    }
}
