package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branelor.db.model.SchoolEntity
import com.branelor.db.model.SectionEntity

/** The user's schools and their sections kept on the device (BlackHatDb's schoolDao). */
@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchools(schools: List<SchoolEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSections(sections: List<SectionEntity>)

    @Query("SELECT * FROM schools ORDER BY position")
    suspend fun getSchools(): List<SchoolEntity>

    @Query("SELECT * FROM section WHERE schoolId = ? ORDER BY position")
    suspend fun getSections(schoolId: Int): List<SectionEntity>

    /** Deletes every school; their sections and those sections' filters go with them. */
    @Query("DELETE FROM schools")
    suspend fun deleteSchools()
}
