/*
 * Implements BlackHatDb for Room by supplying its open delegate, invalidation tracker, table
 * clearing and DAO accessors. Each DAO is built lazily from a DaoFactory holding this database and
 * an index, so no DAO exists until its accessor is first called. The invalidation tracker and
 * clearAllTables name the same five tables. The open delegate is a SchemaOpenHelperDelegate, which
 * calls onConnectionOpened so that change tracking starts on the opened connection. No type
 * converters, auto-migration specs or auto-migrations are registered.
 */
package com.branelor.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import dao.FilterDao
import dao.FilterDao_Impl
import dao.MessageDao
import dao.NotificationGroupDao
import dao.NotificationGroupDao_Impl
import dao.SchoolDao_Impl
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import app.database.schema.SchemaOpenHelperDelegate
import app.db.factory.DaoFactory

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BlackHatDb_Impl : BlackHatDb() {
  /**
   * DaoFactory is cast to a no-argument function and passed to lazy, so it runs once, on the first
   * value read; indices 0, 1 and 2 tell the three factories apart.
   */
  private val _notificationGroupDao: Lazy<NotificationGroupDao> = lazy(DaoFactory(this, 0) as () -> NotificationGroupDao)

  private val _filterDao: Lazy<FilterDao> = lazy(DaoFactory(this, 1) as () -> FilterDao)

  private val _schoolDao: Lazy<MessageDao> = lazy(DaoFactory(this, 2) as () -> MessageDao)

  /**
   * Both maps start empty, so no tables are shadowed and no view-to-table mapping is given. Only
   * these five tables are observed for change notifications.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(),
      mutableMapOf(),
      "NotificationGroupEntity",
      "schools",
      "section",
      "filters",
      "device")

  public override fun createOpenDelegate(): RoomOpenDelegate = SchemaOpenHelperDelegate(this)

  public override fun clearAllTables() {
    // Deletes the rows of the same five tables the tracker observes.
    super.performClear(true, "NotificationGroupEntity", "schools", "section", "filters", "device")
  }

  /** The schema delegate's onOpen: starts tracking the tables' changes on the opened connection. */
  public fun onConnectionOpened(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * Lists each DAO with an empty converter list, so none of them requires a type converter to be
   * supplied when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(NotificationGroupDao::class, emptyList())
    _typeConvertersMap.put(FilterDao::class, emptyList())
    _typeConvertersMap.put(MessageDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is always empty because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * The list is always empty, so only manual migrations can move the schema between versions.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Lazy's default mode is synchronized, so concurrent first calls still share one DAO instance.
   */
  public override fun notificationGroupDao(): NotificationGroupDao = _notificationGroupDao.value

  public override fun filterDao(): FilterDao = _filterDao.value

  public override fun schoolDao(): MessageDao = _schoolDao.value
}
