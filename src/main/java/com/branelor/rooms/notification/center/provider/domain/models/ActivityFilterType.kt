/*
 * Names the filter choices for activity listings, kept through code shrinking by @Keep.
 */
package com.branelor.rooms.notification.center.provider.domain.models

import androidx.annotation.Keep

@Keep
enum class ActivityFilterType {
    ACTIVITY_FILTER_UNSPECIFIED,
    ACTIVITY_FILTER_UNREAD,
}
