package com.branelor.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A section of a school (BlackHatDb's section table): deleting the school deletes it, and its filters. */
@Entity(
    tableName = "section",
    foreignKeys = [ForeignKey(entity = SchoolEntity::class, parentColumns = ["id"], childColumns = ["schoolId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("schoolId"), Index("id")],
)
data class SectionEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val iconName: String,
    val links: String,
    val type: Int,
    val features: String,
    val schoolId: Int,
    val position: Int,
)
