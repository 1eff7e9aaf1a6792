/*
 * Implements the schools and sections DAO with one insert adapter per table, plus hand-written
 * reads and a delete. performSuspending runs the writes as not read-only and inside a transaction,
 * and runs the reads as read-only without one. Each read prepares its statement, resolves column
 * indices by name, steps through the rows building entities, and closes the statement in finally.
 * Sections point at their school through schoolId, which is how getSections reads one school's
 * sections.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.branelor.db.model.SchoolEntity
import com.branelor.db.model.SectionEntity
import kotlin.reflect.KClass

/** Room's implementation of [MessageDao] (BlackHatDb's schoolDao) over the schools and section tables. */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SchoolDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase = __db

  /**
   * A prepared insert for the schools table, reused on every call.
   */
  private val __insertAdapterOfSchoolEntity: EntityInsertAdapter<SchoolEntity> =
      object : EntityInsertAdapter<SchoolEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `schools` (`id`,`name`,`organization_alias`,`token`,`is_checked`,`is_home_feed_enabled`,`is_combined_feed_enabled`,`position`,`app_button_text`,`app_button_toggle_name`,`logo_image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the eleven fields in the same order as the column list in createQuery; the three flags
    // are bound as 1 or 0.
    protected override fun bind(statement: SQLiteStatement, entity: SchoolEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      // Properties map to snake_case columns here; for example organizationAlias goes to
      // organization_alias.
      statement.bindText(3, entity.organizationAlias)
      statement.bindText(4, entity.token)
      statement.bindLong(5, if (entity.isChecked) 1L else 0L)
      statement.bindLong(6, if (entity.isHomeFeedEnabled) 1L else 0L)
      statement.bindLong(7, if (entity.isCombinedFeedEnabled) 1L else 0L)
      statement.bindLong(8, entity.position.toLong())
      statement.bindText(9, entity.appButtonText)
      statement.bindText(10, entity.appButtonToggleName)
      statement.bindText(11, entity.logoImageUrl)
    }
  }

  private val __insertAdapterOfSectionEntity: EntityInsertAdapter<SectionEntity> =
      object : EntityInsertAdapter<SectionEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `section` (`id`,`name`,`iconName`,`links`,`type`,`features`,`schoolId`,`position`) VALUES (?,?,?,?,?,?,?,?)"

    // Binds eight fields at positions 1 to 8; links and features are bound as plain text, with no
    // converter.
    protected override fun bind(statement: SQLiteStatement, entity: SectionEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.iconName)
      statement.bindText(4, entity.links)
      statement.bindLong(5, entity.type.toLong())
      statement.bindText(6, entity.features)
      statement.bindLong(7, entity.schoolId.toLong())
      statement.bindLong(8, entity.position.toLong())
    }
  }

  /**
   * INSERT OR REPLACE means a school whose key is already stored replaces that row, and the whole
   * list runs in one transaction.
   */
  public override suspend fun insertSchools(schools: List<SchoolEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSchoolEntity.insert(_connection, schools)
  }

  /**
   * Writes sections only; this call does not write any schools.
   */
  public override suspend fun insertSections(sections: List<SectionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSectionEntity.insert(_connection, sections)
  }

  /**
   * Returns every school ordered by position, or an empty list when none are stored.
   */
  public override suspend fun getSchools(): List<SchoolEntity> {
    val _sql: String = "SELECT * FROM schools ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looked up by name, so the mapping holds whatever order the table declares its columns
        // in; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrganizationAlias: Int = getColumnIndexOrThrow(_stmt, "organization_alias")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "is_checked")
        val _columnIndexOfIsHomeFeedEnabled: Int = getColumnIndexOrThrow(_stmt, "is_home_feed_enabled")
        val _columnIndexOfIsCombinedFeedEnabled: Int = getColumnIndexOrThrow(_stmt, "is_combined_feed_enabled")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAppButtonText: Int = getColumnIndexOrThrow(_stmt, "app_button_text")
        val _columnIndexOfAppButtonToggleName: Int = getColumnIndexOrThrow(_stmt, "app_button_toggle_name")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logo_image_url")
        val _result: MutableList<SchoolEntity> = mutableListOf()
        while (_stmt.step()) {
          // The constructor arguments follow the entity's parameter order; each flag is true for
          // any nonzero value, so 1 gives true and 0 gives false.
          _result.add(SchoolEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfOrganizationAlias), _stmt.getText(_columnIndexOfToken),
              _stmt.getLong(_columnIndexOfIsChecked).toInt() != 0, _stmt.getLong(_columnIndexOfIsHomeFeedEnabled).toInt() != 0,
              _stmt.getLong(_columnIndexOfIsCombinedFeedEnabled).toInt() != 0, _stmt.getLong(_columnIndexOfPosition).toInt(),
              _stmt.getText(_columnIndexOfAppButtonText), _stmt.getText(_columnIndexOfAppButtonToggleName),
              _stmt.getText(_columnIndexOfLogoImageUrl)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one school's sections ordered by position; a schoolId with no sections gives an empty
   * list.
   */
  public override suspend fun getSections(schoolId: Int): List<SectionEntity> {
    val _sql: String = "SELECT * FROM section WHERE schoolId = ? ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds the schoolId filter before any column is read; it is the statement's only
        // parameter, at position 1.
        _stmt.bindLong(1, schoolId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
        val _columnIndexOfLinks: Int = getColumnIndexOrThrow(_stmt, "links")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
        val _columnIndexOfSchoolId: Int = getColumnIndexOrThrow(_stmt, "schoolId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<SectionEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(SectionEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfIconName), _stmt.getText(_columnIndexOfLinks),
              _stmt.getLong(_columnIndexOfType).toInt(), _stmt.getText(_columnIndexOfFeatures),
              _stmt.getLong(_columnIndexOfSchoolId).toInt(), _stmt.getLong(_columnIndexOfPosition).toInt()))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write in a transaction; stepping the prepared DELETE once executes it, and no row
   * count is returned.
   */
  public override suspend fun deleteSchools() {
    val _sql: String = "DELETE FROM schools"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        // Closes the statement even if the delete throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is a number or text, so Room needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
