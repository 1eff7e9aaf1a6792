/*
 * Implements the notification group DAO over its table. insertAll binds each group through the
 * insert adapter inside a writable transaction. getGroups runs a read-only query filtered on
 * org_id and maps the rows back by column name. The nullable name and the isChecked flag are
 * converted in both directions.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.branelor.db.model.NotificationGroupEntity
import kotlin.reflect.KClass

/** Room's implementation of [NotificationGroupDao] over BlackHatDb's NotificationGroupEntity table. */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NotificationGroupDao_Impl(
  __db: RoomDatabase,
) : NotificationGroupDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfNotificationGroupEntity: EntityInsertAdapter<NotificationGroupEntity> =
      object : EntityInsertAdapter<NotificationGroupEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`org_id`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationGroupEntity) {
      statement.bindLong(1, entity.id.toLong())
      // name is nullable, so a null value binds SQL NULL instead of text.
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpName)
      }
      // isChecked is stored as 1 or 0.
      statement.bindLong(3, if (entity.isChecked) 1L else 0L)
      statement.bindLong(4, entity.orgId.toLong())
    }
  }

  /**
   * Runs writable and in one transaction, so a failing row undoes the whole batch.
   */
  public override suspend fun insertAll(groups: List<NotificationGroupEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationGroupEntity.insert(_connection, groups)
  }

  public override suspend fun getGroups(orgId: Int): List<NotificationGroupEntity> {
    val _sql: String = "SELECT * FROM NotificationGroupEntity WHERE org_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, orgId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
        // The entity's orgId lives in the org_id column.
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
        val _result: MutableList<NotificationGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          // Checks for NULL before reading, so a stored NULL name comes back as null.
          val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
          // Any nonzero isChecked reads back as true; for example 1 gives true and 0 gives false.
          _result.add(NotificationGroupEntity(_stmt.getLong(_columnIndexOfId).toInt(), _tmpName,
              _stmt.getLong(_columnIndexOfIsChecked).toInt() != 0, _stmt.getLong(_columnIndexOfOrgId).toInt()))
        }
        _result
      } finally {
        // Closed in finally, so a row that throws still releases the statement.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps to a number or to text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
