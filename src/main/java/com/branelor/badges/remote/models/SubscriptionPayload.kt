package com.branelor.badges.remote.models

import com.google.gson.annotations.SerializedName

/** A badges socket message's payload: the subscription's update, whose badges are themselves a JSON text. */
data class SubscriptionPayload(val data: Data?) {
    data class Data(@SerializedName("onUpdateUserBadges") val userBadges: UserBadges?)

    data class UserBadges(
        @SerializedName("badges") val data: String?,
        @SerializedName("class_id") val classId: String?,
        @SerializedName("badge_type") val badgeType: String?,
    )
}
