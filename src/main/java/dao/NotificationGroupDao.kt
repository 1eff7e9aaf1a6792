/*
 * Writes notification groups in batches and reads back the groups of one organization id.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branelor.db.model.NotificationGroupEntity

/** The schools' notification groups kept on the device (BlackHatDb's notificationGroupDao). */
@Dao
interface NotificationGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(groups: List<NotificationGroupEntity>)

    /**
     * There is no ORDER BY, so callers get rows in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM NotificationGroupEntity WHERE org_id = ?")
    suspend fun getGroups(orgId: Int): List<NotificationGroupEntity>
}
