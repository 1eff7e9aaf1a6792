/*
 * Writes filters in batches and reads back one section's filters, sorted by their position.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branelor.db.model.FilterEntity

/** The sections' filters kept on the device (BlackHatDb's filterDao). */
@Dao
interface FilterDao {
    /**
     * A row in the batch that conflicts on a key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(filters: List<FilterEntity>)

    @Query("SELECT * FROM filters WHERE sectionId = ? ORDER BY position")
    suspend fun getFilters(sectionId: Int): List<FilterEntity>
}
