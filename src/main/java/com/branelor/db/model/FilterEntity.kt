package com.branelor.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A filter of a section (BlackHatDb's filters table): deleting the section deletes it. */
@Entity(
    tableName = "filters",
    foreignKeys = [ForeignKey(entity = SectionEntity::class, parentColumns = ["id"], childColumns = ["sectionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("sectionId"), Index("id")],
)
data class FilterEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val position: Int,
    val sectionId: Int,
)
