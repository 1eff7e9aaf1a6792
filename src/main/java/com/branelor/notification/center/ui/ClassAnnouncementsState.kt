package com.branelor.notification.center.ui

import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import events.CloseAction
import events.DefaultCloseAction

/**
 * The class announcements page: the school's announcements under [filter], whether they are loading, the one that is
 * open ([selectedItem]), whether the content shows as translated, and the one-shot requests to show an error and to
 * close the page (raised with events.FreeProduct).
 */
data class ClassAnnouncementsState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val announcements: List<AnnouncementUI> = emptyList(),
    val filter: ActivityFilterType = ActivityFilterType.ACTIVITY_FILTER_UNSPECIFIED,
    val isTranslatedByGoogleVisible: Boolean = false,
    val selectedItem: AnnouncementUI? = null,
    val showErrorEvent: CloseAction = DefaultCloseAction,
    val closeAction: CloseAction = DefaultCloseAction,
)
