package com.branelor.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A school's notification group as the device keeps it (BlackHatDb's NotificationGroupEntity table). */
@Entity
data class NotificationGroupEntity(
    @PrimaryKey val id: Int,
    val name: String?,
    val isChecked: Boolean,
    @ColumnInfo(name = "org_id") val orgId: Int,
)
