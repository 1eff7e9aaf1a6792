/*
 * Implements the filter DAO by binding entity fields to SQL statements by hand. insertAll runs the
 * insert adapter in a writable transaction. getFilters runs a read-only query and maps each row
 * back to a FilterEntity by column name. Both calls go through the database held in __db.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.branelor.db.model.FilterEntity
import kotlin.reflect.KClass

/** Room's implementation of [FilterDao] over BlackHatDb's filters table. */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FilterDao_Impl(
  __db: RoomDatabase,
) : FilterDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfFilterEntity: EntityInsertAdapter<FilterEntity> =
      object : EntityInsertAdapter<FilterEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `filters` (`id`,`name`,`position`,`sectionId`) VALUES (?,?,?,?)"

    // Binds the fields at positions 1 to 4, in the same order as the column list in createQuery;
    // id, position and sectionId widen from Int to Long.
    protected override fun bind(statement: SQLiteStatement, entity: FilterEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.position.toLong())
      statement.bindLong(4, entity.sectionId.toLong())
    }
  }

  /**
   * Runs as a write inside a transaction, so a row that throws rolls back the whole list; an empty
   * list writes no rows.
   */
  public override suspend fun insertAll(filters: List<FilterEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFilterEntity.insert(_connection, filters)
  }

  public override suspend fun getFilters(sectionId: Int): List<FilterEntity> {
    val _sql: String = "SELECT * FROM filters WHERE sectionId = ? ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, sectionId.toLong())
        // Indices are looked up by name because SELECT * returns columns in table order; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _result: MutableList<FilterEntity> = mutableListOf()
        // Each step yields one row, so a section with no filters gives an empty list.
        while (_stmt.step()) {
          _result.add(FilterEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfName),
              _stmt.getLong(_columnIndexOfPosition).toInt(), _stmt.getLong(_columnIndexOfSectionId).toInt()))
        }
        _result
      } finally {
        // Closes the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
