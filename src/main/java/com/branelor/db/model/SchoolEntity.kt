package com.branelor.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One of the user's schools (BlackHatDb's schools table); its sections go with it. */
@Entity(tableName = "schools")
data class SchoolEntity(
    @PrimaryKey val id: Int,
    val name: String,
    @ColumnInfo(name = "organization_alias") val organizationAlias: String,
    val token: String,
    @ColumnInfo(name = "is_checked") val isChecked: Boolean,
    @ColumnInfo(name = "is_home_feed_enabled") val isHomeFeedEnabled: Boolean,
    @ColumnInfo(name = "is_combined_feed_enabled") val isCombinedFeedEnabled: Boolean,
    val position: Int,
    @ColumnInfo(name = "app_button_text") val appButtonText: String,
    @ColumnInfo(name = "app_button_toggle_name") val appButtonToggleName: String,
    @ColumnInfo(name = "logo_image_url") val logoImageUrl: String,
)
