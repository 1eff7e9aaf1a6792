/*
 * Creates, drops and checks the SQLite schema for one of two databases, picked per instance by the
 * constructor that sets databaseKind and the owning database object. The callbacks that differ
 * branch on that kind. createAllTables issues the CREATE TABLE and CREATE INDEX statements and
 * writes an identity hash row into room_master_table. dropAllTables removes the entity tables.
 * onValidateSchema builds an expected TableInfo for each table, compares it with the result of
 * x1_2.C for the same table name, and stops at the first mismatch. onOpen hands the connection to
 * the owning database object, and for kind 1 it first turns on foreign key enforcement. The table
 * lists in createAllTables, dropAllTables and onValidateSchema are tied together only by matching
 * names, so a change to one list has to be repeated in the others.
 */
package app.database.schema

import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import com.branelor.db.BlackHatDb_Impl
import listutil.Lists as w1_2
import com.google.android.gms.internal.measurement.x1_2
import dbcore.PageHint
import dbcore.Signals
import driver.SupportDatabase
import fts.dropFtsSyncTriggers
import listutil.Lists
import openhelper.DatabaseCallbacks
import statements.executeSql
import tableinfo.ColumnInfo
import tableinfo.ForeignKeyInfo
import tableinfo.IndexInfo
import tableinfo.TableInfo

/**
 * Schema delegate shared by the chat messages database and the BlackHat database;
 * [databaseKind] selects which schema is created, dropped and validated.
 */
class SchemaOpenHelperDelegate : DatabaseCallbacks {
    /** 0 for the chat messages database, 1 for the BlackHat database. */
    val databaseKind: Int
    /**
     * Holds the owning database object, typed as PageHint. onOpen casts it back to
     * MessagesListDB_Impl or BlackHatDb_Impl according to databaseKind. Those casts succeed
     * because each constructor sets the kind and the object together, and neither field can be
     * changed afterwards.
     */
    val database: PageHint

    /**
     * Passes 29 and two hash strings to the superclass. The first hash is the same literal that
     * createAllTables inserts into room_master_table for kind 0, so the two have to be changed
     * together.
     */
    constructor(impl: MessagesListDB_Impl) : super(29, "4b1b42ed90903885da703af598be638b", "d41d195d18d081ebe45eb588a0aa89cf") {
        databaseKind = 0
        database = impl
    }

    /**
     * Passes 7 and two hash strings to the superclass. The first hash is the literal that
     * createAllTables inserts into room_master_table for kind 1, so the two have to change
     * together.
     */
    constructor(impl: BlackHatDb_Impl) : super(7, "d8560e30d6930bd69d36ad7b8f9a4891", "911e2e51255063b5569dd98820f8b33d") {
        databaseKind = 1
        database = impl
    }

    /**
     * This is empty for both kinds. Unlike createAllTables or onOpen, it does not branch on
     * databaseKind, so anything added here would run for both databases.
     */
    override fun onPreMigrate(connection: SupportDatabase) {
    }

    /**
     * This is empty for both kinds and does not look at databaseKind, so any step added here would
     * apply to both databases.
     */
    override fun onPostMigrate(connection: SupportDatabase) {
    }

    /**
     * Every statement uses IF NOT EXISTS. On a file that already has a table of the same name,
     * that table is left as it is, even if its columns differ, and only onValidateSchema would
     * then report the difference. Any databaseKind other than 0 takes the else branch.
     */
    override fun createAllTables(connection: SupportDatabase) {
        when (databaseKind) {
            0 -> {
                // chats is keyed by chatThreadId alone, so each thread has at most one row. Every
                // column is NOT NULL, so a writer has to supply a value, even an empty one, for
                // each column.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `chats` (`chatThreadId` TEXT NOT NULL, `term_id` TEXT NOT NULL, `class_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `last_message_send_at` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, `total_participants` INTEGER NOT NULL, `flagged_message` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `wards` TEXT NOT NULL, `sent_by` TEXT NOT NULL, `thread_type` TEXT NOT NULL, `last_message_read_at` INTEGER NOT NULL, `show_translate_banner` INTEGER NOT NULL, `flag_status` TEXT NOT NULL, `resolution_type` TEXT NOT NULL, `visibility` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`))",
                )
                // id is an AUTOINCREMENT integer key, so SQLite assigns it on insert and does not
                // reuse values from deleted rows. message_id is a separate text identifier, made
                // unique by the next statement. The nine flag_details_ columns are the only
                // nullable ones, so a message without flag details stores NULL in all of them.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `backendId` TEXT NOT NULL, `chat_thread_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `attachments` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `flagged` INTEGER NOT NULL, `flag_id` TEXT NOT NULL, `messageType` TEXT NOT NULL, `visibility` TEXT NOT NULL, `translatedContent` TEXT NOT NULL, `translatedLanguage` TEXT NOT NULL, `association_id` TEXT NOT NULL, `title` TEXT NOT NULL, `association_type` TEXT NOT NULL, `flag_details_flag_status` TEXT, `flag_details_message_flag_id` TEXT, `flag_details_resolved_at` TEXT, `flag_details_resolution_type` TEXT, `flag_details_reporter_id` TEXT, `flag_details_reporter_first_name` TEXT, `flag_details_reporter_last_name` TEXT, `flag_details_reporter_friendly_id` TEXT, `flag_details_reporter_user_id` TEXT)",
                )
                // Because this index is unique, a second MessageEntity row with an existing
                // message_id violates the constraint even though its AUTOINCREMENT id differs.
                connection.executeSql(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_MessageEntity_message_id` ON `MessageEntity` (`message_id`)",
                )
                // The composite key (chatThreadId, userId) lets one user belong to many threads
                // and one thread hold many users, while each pair is stored only once.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `ParticipantChatThreadCrossRef` (`chatThreadId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`, `userId`))",
                )
                // The key is (threadId, userId) in that order, so one user can have a separate
                // participant row, with its own names and flags, in each thread.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `ParticipantEntity` (`userId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `participantId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `type` TEXT NOT NULL, `wards` TEXT NOT NULL, `translateMessages` INTEGER NOT NULL, PRIMARY KEY(`threadId`, `userId`))",
                )
                // The primary key (thread_id, user_id) allows one receipt per user per thread. For
                // example, if user u reads m1 and then m2 in thread t, there is still a single row
                // for (t, u). Which message_id it holds depends on how the writer resolves the
                // conflict.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `ReadReceiptEntity` (`thread_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `read_at_timestamp` INTEGER NOT NULL, PRIMARY KEY(`thread_id`, `user_id`))",
                )
                // Because (thread_id, user_id) is already unique through the primary key, every
                // (thread_id, message_id, user_id) triple is unique as well. The index is still
                // created because onValidateSchema expects it, with all three columns in ascending
                // order.
                connection.executeSql(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_ReadReceiptEntity_thread_id_message_id_user_id` ON `ReadReceiptEntity` (`thread_id`, `message_id`, `user_id`)",
                )
                // There is one row per threadId. nextKey and previousKey are the only nullable
                // columns, so NULL in them is a storable state rather than a constraint failure.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `remote_keys` (`threadId` TEXT NOT NULL, `nextKey` TEXT, `previousKey` TEXT, PRIMARY KEY(`threadId`))",
                )
                // Created for both kinds, but dropAllTables never drops it, so its row survives a
                // drop-and-recreate cycle.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                )
                // The fixed id acts as the primary key, so INSERT OR REPLACE overwrites the single
                // row on every call instead of adding another. The hash must stay equal to the
                // first string the kind-0 constructor passes to the superclass.
                connection.executeSql(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b1b42ed90903885da703af598be638b')",
                )
            }
            else -> {
                // name is the only nullable column of this table, which matches the false
                // nullability flag onValidateSchema gives it.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `NotificationGroupEntity` (`id` INTEGER NOT NULL, `name` TEXT, `isChecked` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                // schools is created before section, and section before filters, so each table
                // exists before the table whose FOREIGN KEY clause references it.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_alias` TEXT NOT NULL, `token` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_home_feed_enabled` INTEGER NOT NULL, `is_combined_feed_enabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `app_button_text` TEXT NOT NULL, `app_button_toggle_name` TEXT NOT NULL, `logo_image_url` TEXT NOT NULL, PRIMARY KEY(`id`))",
                )
                // With foreign keys enforced, ON DELETE CASCADE means deleting a school also
                // deletes its sections, and through the filters key, their filters. ON UPDATE NO
                // ACTION means a referenced school id cannot be changed while sections still point
                // to it.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconName` TEXT NOT NULL, `links` TEXT NOT NULL, `type` INTEGER NOT NULL, `features` TEXT NOT NULL, `schoolId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`schoolId`) REFERENCES `schools`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )
                // Indexing schoolId lets cascade deletes and lookups by school find the matching
                // sections without scanning the whole table.
                connection.executeSql(
                    "CREATE INDEX IF NOT EXISTS `index_section_schoolId` ON `section` (`schoolId`)",
                )
                // id is already the primary key. This extra non-unique index still has to exist
                // because onValidateSchema lists index_section_id among the expected indices.
                connection.executeSql(
                    "CREATE INDEX IF NOT EXISTS `index_section_id` ON `section` (`id`)",
                )
                // sectionId references section(id) with the same CASCADE and NO ACTION rules, so
                // removing a section removes its filters.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sectionId`) REFERENCES `section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )
                connection.executeSql(
                    "CREATE INDEX IF NOT EXISTS `index_filters_sectionId` ON `filters` (`sectionId`)",
                )
                // As with section, this index repeats the primary key column, but it belongs to
                // the expected index set that onValidateSchema checks.
                connection.executeSql(
                    "CREATE INDEX IF NOT EXISTS `index_filters_id` ON `filters` (`id`)",
                )
                // phone_uuid and sku are the nullable columns. fcm_token and the integer fields
                // are required.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `receive_notifications` INTEGER NOT NULL, `phone_uuid` TEXT, `sku` TEXT, `fcm_token` TEXT NOT NULL, `sync_server` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                // Kind 1 gets its own copy of the master table in its own database file, so the
                // two kinds never share this row.
                connection.executeSql(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                )
                // As for kind 0, the single row is overwritten in place. This hash literal must
                // match the first string the kind-1 constructor passes to the superclass.
                connection.executeSql(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8560e30d6930bd69d36ad7b8f9a4891')",
                )
            }
        }
    }

    /**
     * Drops only the entity tables created in createAllTables. Their indexes go with them in
     * SQLite, but room_master_table and its hash row are kept.
     */
    override fun dropAllTables(connection: SupportDatabase) {
        when (databaseKind) {
            0 -> {
                connection.executeSql("DROP TABLE IF EXISTS `chats`")
                connection.executeSql("DROP TABLE IF EXISTS `MessageEntity`")
                connection.executeSql("DROP TABLE IF EXISTS `ParticipantChatThreadCrossRef`")
                connection.executeSql("DROP TABLE IF EXISTS `ParticipantEntity`")
                connection.executeSql("DROP TABLE IF EXISTS `ReadReceiptEntity`")
                connection.executeSql("DROP TABLE IF EXISTS `remote_keys`")
            }
            else -> {
                // schools is dropped before section and filters. On a connection with foreign keys
                // on, SQLite deletes a table's rows before dropping it, so the cascade clears the
                // child rows before those tables are dropped in turn.
                connection.executeSql("DROP TABLE IF EXISTS `NotificationGroupEntity`")
                connection.executeSql("DROP TABLE IF EXISTS `schools`")
                connection.executeSql("DROP TABLE IF EXISTS `section`")
                connection.executeSql("DROP TABLE IF EXISTS `filters`")
                connection.executeSql("DROP TABLE IF EXISTS `device`")
            }
        }
    }

    /**
     * Runs for both kinds without branching and calls the dropFtsSyncTriggers extension on the
     * connection. Neither CREATE list above defines an FTS table.
     */
    override fun onCreate(connection: SupportDatabase) {
        connection.dropFtsSyncTriggers()
    }

    /**
     * The kind-0 branch only forwards the connection. The kind-1 branch enables foreign keys
     * first, so the owning database object receives a connection that already enforces the section
     * and filters keys.
     */
    override fun onOpen(connection: SupportDatabase) {
        when (databaseKind) {
            0 -> (database as MessagesListDB_Impl).onConnectionOpened(connection)
            else -> {
                connection.executeSql("PRAGMA foreign_keys = ON")
                (database as BlackHatDb_Impl).onConnectionOpened(connection)
            }
        }
    }

    /**
     * Checks the tables one at a time in a fixed order. At the first table whose expected
     * TableInfo does not equal the x1_2.C result for that name, it returns Signals(false,
     * message), so later tables are not examined. The message names the table and an entity class
     * and prints both the Expected and Found descriptions. Signals(true, null) is returned only
     * when every table of the kind matched.
     */
    override fun onValidateSchema(connection: SupportDatabase): Signals {
        if (databaseKind == 0) {
            // In each ColumnInfo, the first argument matches the column's place in the PRIMARY KEY
            // clause of createAllTables: 1 for a single key column, 1 and 2 for the two columns of
            // a composite key, and 0 otherwise. The last argument is true for NOT NULL columns and
            // false for nullable ones. For example, chatThreadId is the sole NOT NULL key column,
            // so it gets 1 and true.
            val _columnsChats: MutableMap<String, ColumnInfo> = LinkedHashMap()
            _columnsChats["chatThreadId"] = ColumnInfo(1, 1, "chatThreadId", "TEXT", null, true)
            _columnsChats["term_id"] = ColumnInfo(0, 1, "term_id", "TEXT", null, true)
            _columnsChats["class_id"] = ColumnInfo(0, 1, "class_id", "TEXT", null, true)
            _columnsChats["channel"] = ColumnInfo(0, 1, "channel", "TEXT", null, true)
            _columnsChats["title"] = ColumnInfo(0, 1, "title", "TEXT", null, true)
            _columnsChats["attachment_count"] = ColumnInfo(0, 1, "attachment_count", "INTEGER", null, true)
            _columnsChats["last_message_content"] = ColumnInfo(0, 1, "last_message_content", "TEXT", null, true)
            _columnsChats["last_message_send_at"] = ColumnInfo(0, 1, "last_message_send_at", "TEXT", null, true)
            _columnsChats["unread_messages"] = ColumnInfo(0, 1, "unread_messages", "INTEGER", null, true)
            _columnsChats["unread_messages_count"] = ColumnInfo(0, 1, "unread_messages_count", "INTEGER", null, true)
            _columnsChats["total_participants"] = ColumnInfo(0, 1, "total_participants", "INTEGER", null, true)
            _columnsChats["flagged_message"] = ColumnInfo(0, 1, "flagged_message", "INTEGER", null, true)
            _columnsChats["flagged"] = ColumnInfo(0, 1, "flagged", "INTEGER", null, true)
            _columnsChats["wards"] = ColumnInfo(0, 1, "wards", "TEXT", null, true)
            _columnsChats["sent_by"] = ColumnInfo(0, 1, "sent_by", "TEXT", null, true)
            _columnsChats["thread_type"] = ColumnInfo(0, 1, "thread_type", "TEXT", null, true)
            _columnsChats["last_message_read_at"] = ColumnInfo(0, 1, "last_message_read_at", "INTEGER", null, true)
            _columnsChats["show_translate_banner"] = ColumnInfo(0, 1, "show_translate_banner", "INTEGER", null, true)
            _columnsChats["flag_status"] = ColumnInfo(0, 1, "flag_status", "TEXT", null, true)
            _columnsChats["resolution_type"] = ColumnInfo(0, 1, "resolution_type", "TEXT", null, true)
            _columnsChats["visibility"] = ColumnInfo(0, 1, "visibility", "TEXT", null, true)
            // chats has no FOREIGN KEY clause and no index in createAllTables, so both expected
            // sets stay empty.
            val _foreignKeysChats: MutableSet<ForeignKeyInfo> = mutableSetOf()
            val _indicesChats: MutableSet<IndexInfo> = mutableSetOf()
            val _infoChats: TableInfo = TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats)
            val _existingChats: TableInfo = x1_2.C(connection, "chats")
            // Returning here means a mismatch in chats hides any mismatch in the tables checked
            // after it.
            if (!_infoChats.equals(_existingChats)) {
                return Signals(false,
                    "chats(com.branelor.chat.provider.repository.local.entity.ChatEntity).\n"
                            + " Expected:\n" + _infoChats + "\n"
                            + " Found:\n" + _existingChats)
            }
            // In MessageEntity, id is the only key column, at position 1. The nine flag_details_
            // columns are expected to be nullable, matching the CREATE statement.
            val _columnsMessageEntity: MutableMap<String, ColumnInfo> = LinkedHashMap()
            _columnsMessageEntity["id"] = ColumnInfo(1, 1, "id", "INTEGER", null, true)
            _columnsMessageEntity["message_id"] = ColumnInfo(0, 1, "message_id", "TEXT", null, true)
            _columnsMessageEntity["backendId"] = ColumnInfo(0, 1, "backendId", "TEXT", null, true)
            _columnsMessageEntity["chat_thread_id"] = ColumnInfo(0, 1, "chat_thread_id", "TEXT", null, true)
            _columnsMessageEntity["content"] = ColumnInfo(0, 1, "content", "TEXT", null, true)
            _columnsMessageEntity["created_at"] = ColumnInfo(0, 1, "created_at", "TEXT", null, true)
            _columnsMessageEntity["attachments"] = ColumnInfo(0, 1, "attachments", "TEXT", null, true)
            _columnsMessageEntity["status"] = ColumnInfo(0, 1, "status", "INTEGER", null, true)
            _columnsMessageEntity["created_by"] = ColumnInfo(0, 1, "created_by", "TEXT", null, true)
            _columnsMessageEntity["flagged"] = ColumnInfo(0, 1, "flagged", "INTEGER", null, true)
            _columnsMessageEntity["flag_id"] = ColumnInfo(0, 1, "flag_id", "TEXT", null, true)
            _columnsMessageEntity["messageType"] = ColumnInfo(0, 1, "messageType", "TEXT", null, true)
            _columnsMessageEntity["visibility"] = ColumnInfo(0, 1, "visibility", "TEXT", null, true)
            _columnsMessageEntity["translatedContent"] = ColumnInfo(0, 1, "translatedContent", "TEXT", null, true)
            _columnsMessageEntity["translatedLanguage"] = ColumnInfo(0, 1, "translatedLanguage", "TEXT", null, true)
            _columnsMessageEntity["association_id"] = ColumnInfo(0, 1, "association_id", "TEXT", null, true)
            _columnsMessageEntity["title"] = ColumnInfo(0, 1, "title", "TEXT", null, true)
            _columnsMessageEntity["association_type"] = ColumnInfo(0, 1, "association_type", "TEXT", null, true)
            _columnsMessageEntity["flag_details_flag_status"] = ColumnInfo(0, 1, "flag_details_flag_status", "TEXT", null, false)
            _columnsMessageEntity["flag_details_message_flag_id"] = ColumnInfo(0, 1, "flag_details_message_flag_id", "TEXT", null, false)
            _columnsMessageEntity["flag_details_resolved_at"] = ColumnInfo(0, 1, "flag_details_resolved_at", "TEXT", null, false)
            _columnsMessageEntity["flag_details_resolution_type"] = ColumnInfo(0, 1, "flag_details_resolution_type", "TEXT", null, false)
            _columnsMessageEntity["flag_details_reporter_id"] = ColumnInfo(0, 1, "flag_details_reporter_id", "TEXT", null, false)
            _columnsMessageEntity["flag_details_reporter_first_name"] = ColumnInfo(0, 1, "flag_details_reporter_first_name", "TEXT", null, false)
            _columnsMessageEntity["flag_details_reporter_last_name"] = ColumnInfo(0, 1, "flag_details_reporter_last_name", "TEXT", null, false)
            _columnsMessageEntity["flag_details_reporter_friendly_id"] = ColumnInfo(0, 1, "flag_details_reporter_friendly_id", "TEXT", null, false)
            _columnsMessageEntity["flag_details_reporter_user_id"] = ColumnInfo(0, 1, "flag_details_reporter_user_id", "TEXT", null, false)
            val _foreignKeysMessageEntity: MutableSet<ForeignKeyInfo> = mutableSetOf()
            val _indicesMessageEntity: MutableSet<IndexInfo> = mutableSetOf()
            // Expects index_MessageEntity_message_id to be unique (true) over message_id, with
            // "ASC" as its order. This matches the CREATE UNIQUE INDEX statement.
            _indicesMessageEntity.add(IndexInfo("index_MessageEntity_message_id", true, w1_2.S("message_id"), w1_2.S("ASC")))
            val _infoMessageEntity: TableInfo = TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity)
            val _existingMessageEntity: TableInfo = x1_2.C(connection, "MessageEntity")
            if (!_infoMessageEntity.equals(_existingMessageEntity)) {
                return Signals(false,
                    "MessageEntity(com.branelor.chat.provider.repository.local.entities.MessageEntity).\n"
                            + " Expected:\n" + _infoMessageEntity + "\n"
                            + " Found:\n" + _existingMessageEntity)
            }
            // Both columns are key columns: chatThreadId is at position 1 and userId at position
            // 2, following PRIMARY KEY(chatThreadId, userId).
            val _columnsParticipantChatThreadCrossRef: MutableMap<String, ColumnInfo> = LinkedHashMap()
            _columnsParticipantChatThreadCrossRef["chatThreadId"] = ColumnInfo(1, 1, "chatThreadId", "TEXT", null, true)
            _columnsParticipantChatThreadCrossRef["userId"] = ColumnInfo(2, 1, "userId", "TEXT", null, true)
            val _foreignKeysParticipantChatThreadCrossRef: MutableSet<ForeignKeyInfo> = mutableSetOf()
            val _indicesParticipantChatThreadCrossRef: MutableSet<IndexInfo> = mutableSetOf()
            val _infoParticipantChatThreadCrossRef: TableInfo = TableInfo("ParticipantChatThreadCrossRef", _columnsParticipantChatThreadCrossRef, _foreignKeysParticipantChatThreadCrossRef, _indicesParticipantChatThreadCrossRef)
            val _existingParticipantChatThreadCrossRef: TableInfo = x1_2.C(connection, "ParticipantChatThreadCrossRef")
            if (!_infoParticipantChatThreadCrossRef.equals(_existingParticipantChatThreadCrossRef)) {
                return Signals(false,
                    "ParticipantChatThreadCrossRef(com.branelor.chat.provider.repository.local.entities.ParticipantChatThreadCrossRef).\n"
                            + " Expected:\n" + _infoParticipantChatThreadCrossRef + "\n"
                            + " Found:\n" + _existingParticipantChatThreadCrossRef)
            }
            val _columnsParticipantEntity: MutableMap<String, ColumnInfo> = LinkedHashMap()
            // userId is added to the map first but gets key position 2, because the CREATE
            // statement declares the key as (threadId, userId). The position comes from that
            // clause, not from insertion order.
            _columnsParticipantEntity["userId"] = ColumnInfo(2, 1, "userId", "TEXT", null, true)
            _columnsParticipantEntity["threadId"] = ColumnInfo(1, 1, "threadId", "TEXT", null, true)
            _columnsParticipantEntity["participantId"] = ColumnInfo(0, 1, "participantId", "TEXT", null, true)
            _columnsParticipantEntity["first_name"] = ColumnInfo(0, 1, "first_name", "TEXT", null, true)
            _columnsParticipantEntity["last_name"] = ColumnInfo(0, 1, "last_name", "TEXT", null, true)
            _columnsParticipantEntity["email"] = ColumnInfo(0, 1, "email", "TEXT", null, true)
            _columnsParticipantEntity["avatar_url"] = ColumnInfo(0, 1, "avatar_url", "TEXT", null, true)
            _columnsParticipantEntity["type"] = ColumnInfo(0, 1, "type", "TEXT", null, true)
            _columnsParticipantEntity["wards"] = ColumnInfo(0, 1, "wards", "TEXT", null, true)
            _columnsParticipantEntity["translateMessages"] = ColumnInfo(0, 1, "translateMessages", "INTEGER", null, true)
            val _foreignKeysParticipantEntity: MutableSet<ForeignKeyInfo> = mutableSetOf()
            val _indicesParticipantEntity: MutableSet<IndexInfo> = mutableSetOf()
            val _infoParticipantEntity: TableInfo = TableInfo("ParticipantEntity", _columnsParticipantEntity, _foreignKeysParticipantEntity, _indicesParticipantEntity)
            val _existingParticipantEntity: TableInfo = x1_2.C(connection, "ParticipantEntity")
            if (!_infoParticipantEntity.equals(_existingParticipantEntity)) {
                return Signals(false,
                    "ParticipantEntity(com.branelor.chat.provider.repository.local.entities.ParticipantEntity).\n"
                            + " Expected:\n" + _infoParticipantEntity + "\n"
                            + " Found:\n" + _existingParticipantEntity)
            }
            // Here thread_id is at key position 1 and user_id at 2. message_id is 0 because it is
            // only in the unique index, not in the primary key.
            val _columnsReadReceiptEntity: MutableMap<String, ColumnInfo> = LinkedHashMap()
            _columnsReadReceiptEntity["thread_id"] = ColumnInfo(1, 1, "thread_id", "TEXT", null, true)
            _columnsReadReceiptEntity["message_id"] = ColumnInfo(0, 1, "message_id", "TEXT", null, true)
            _columnsReadReceiptEntity["user_id"] = ColumnInfo(2, 1, "user_id", "TEXT", null, true)
            _columnsReadReceiptEntity["read_at_timestamp"] = ColumnInfo(0, 1, "read_at_timestamp", "INTEGER", null, true)
            val _foreignKeysReadReceiptEntity: MutableSet<ForeignKeyInfo> = mutableSetOf()
            val _indicesReadReceiptEntity: MutableSet<IndexInfo> = mutableSetOf()
            // Expects a three-column unique index in the order thread_id, message_id, user_id,
            // with one "ASC" entry per column.
            _indicesReadReceiptEntity.add(IndexInfo("index_ReadReceiptEntity_thread_id_message_id_user_id", true, Lists.asList(arrayOf("thread_id", "message_id", "user_id")), Lists.asList(arrayOf("ASC", "ASC", "ASC"))))
            val _infoReadReceiptEntity: TableInfo = TableInfo("ReadReceiptEntity", _columnsReadReceiptEntity, _foreignKeysReadReceiptEntity, _indicesReadReceiptEntity)
            val _existingReadReceiptEntity: TableInfo = x1_2.C(connection, "ReadReceiptEntity")
            if (!_infoReadReceiptEntity.equals(_existingReadReceiptEntity)) {
                return Signals(false,
                    "ReadReceiptEntity(com.branelor.chat.provider.repository.local.entities.ReadReceiptEntity).\n"
                            + " Expected:\n" + _infoReadReceiptEntity + "\n"
                            + " Found:\n" + _existingReadReceiptEntity)
            }
            // threadId is the sole key column. nextKey and previousKey carry false as their last
            // argument because the table allows NULL in them.
            val _columnsRemoteKeys: MutableMap<String, ColumnInfo> = LinkedHashMap()
            _columnsRemoteKeys["threadId"] = ColumnInfo(1, 1, "threadId", "TEXT", null, true)
            _columnsRemoteKeys["nextKey"] = ColumnInfo(0, 1, "nextKey", "TEXT", null, false)
            _columnsRemoteKeys["previousKey"] = ColumnInfo(0, 1, "previousKey", "TEXT", null, false)
            val _foreignKeysRemoteKeys: MutableSet<ForeignKeyInfo> = mutableSetOf()
            val _indicesRemoteKeys: MutableSet<IndexInfo> = mutableSetOf()
            val _infoRemoteKeys: TableInfo = TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys)
            val _existingRemoteKeys: TableInfo = x1_2.C(connection, "remote_keys")
            if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                return Signals(false,
                    "remote_keys(com.branelor.chat.provider.repository.local.entity.RemoteKeys).\n"
                            + " Expected:\n" + _infoRemoteKeys + "\n"
                            + " Found:\n" + _existingRemoteKeys)
            }
            // This is reached only when all six kind-0 tables matched.
            return Signals(true, null)
        }
        // Any databaseKind other than 0 reaches this point and is checked against the kind-1
        // tables.
        val _columnsNotificationGroupEntity: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsNotificationGroupEntity["id"] = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        // name is the one nullable column of NotificationGroupEntity, so its last argument is
        // false.
        _columnsNotificationGroupEntity["name"] = ColumnInfo(0, 1, "name", "TEXT", null, false)
        _columnsNotificationGroupEntity["isChecked"] = ColumnInfo(0, 1, "isChecked", "INTEGER", null, true)
        _columnsNotificationGroupEntity["org_id"] = ColumnInfo(0, 1, "org_id", "INTEGER", null, true)
        val _foreignKeysNotificationGroupEntity: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesNotificationGroupEntity: MutableSet<IndexInfo> = mutableSetOf()
        val _infoNotificationGroupEntity: TableInfo = TableInfo("NotificationGroupEntity", _columnsNotificationGroupEntity, _foreignKeysNotificationGroupEntity, _indicesNotificationGroupEntity)
        val _existingNotificationGroupEntity: TableInfo = x1_2.C(connection, "NotificationGroupEntity")
        if (!_infoNotificationGroupEntity.equals(_existingNotificationGroupEntity)) {
            return Signals(false,
                "NotificationGroupEntity(com.branelor.db.model.NotificationGroupEntity).\n"
                        + " Expected:\n" + _infoNotificationGroupEntity + "\n"
                        + " Found:\n" + _existingNotificationGroupEntity)
        }
        val _columnsSchools: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsSchools["id"] = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        _columnsSchools["name"] = ColumnInfo(0, 1, "name", "TEXT", null, true)
        _columnsSchools["organization_alias"] = ColumnInfo(0, 1, "organization_alias", "TEXT", null, true)
        _columnsSchools["token"] = ColumnInfo(0, 1, "token", "TEXT", null, true)
        _columnsSchools["is_checked"] = ColumnInfo(0, 1, "is_checked", "INTEGER", null, true)
        _columnsSchools["is_home_feed_enabled"] = ColumnInfo(0, 1, "is_home_feed_enabled", "INTEGER", null, true)
        _columnsSchools["is_combined_feed_enabled"] = ColumnInfo(0, 1, "is_combined_feed_enabled", "INTEGER", null, true)
        _columnsSchools["position"] = ColumnInfo(0, 1, "position", "INTEGER", null, true)
        _columnsSchools["app_button_text"] = ColumnInfo(0, 1, "app_button_text", "TEXT", null, true)
        _columnsSchools["app_button_toggle_name"] = ColumnInfo(0, 1, "app_button_toggle_name", "TEXT", null, true)
        _columnsSchools["logo_image_url"] = ColumnInfo(0, 1, "logo_image_url", "TEXT", null, true)
        val _foreignKeysSchools: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesSchools: MutableSet<IndexInfo> = mutableSetOf()
        val _infoSchools: TableInfo = TableInfo("schools", _columnsSchools, _foreignKeysSchools, _indicesSchools)
        val _existingSchools: TableInfo = x1_2.C(connection, "schools")
        if (!_infoSchools.equals(_existingSchools)) {
            return Signals(false,
                "schools(com.branelor.db.model.SchoolEntity).\n"
                        + " Expected:\n" + _infoSchools + "\n"
                        + " Found:\n" + _existingSchools)
        }
        // section expects one foreign key and two non-unique indices, matching its CREATE TABLE
        // and the two CREATE INDEX statements.
        val _columnsSection: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsSection["id"] = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        _columnsSection["name"] = ColumnInfo(0, 1, "name", "TEXT", null, true)
        _columnsSection["iconName"] = ColumnInfo(0, 1, "iconName", "TEXT", null, true)
        _columnsSection["links"] = ColumnInfo(0, 1, "links", "TEXT", null, true)
        _columnsSection["type"] = ColumnInfo(0, 1, "type", "INTEGER", null, true)
        _columnsSection["features"] = ColumnInfo(0, 1, "features", "TEXT", null, true)
        _columnsSection["schoolId"] = ColumnInfo(0, 1, "schoolId", "INTEGER", null, true)
        _columnsSection["position"] = ColumnInfo(0, 1, "position", "INTEGER", null, true)
        val _foreignKeysSection: MutableSet<ForeignKeyInfo> = mutableSetOf()
        // Mirrors FOREIGN KEY(schoolId) REFERENCES schools(id) with ON DELETE CASCADE and ON
        // UPDATE NO ACTION.
        _foreignKeysSection.add(ForeignKeyInfo("schools", "CASCADE", "NO ACTION", w1_2.S("schoolId"), w1_2.S("id")))
        val _indicesSection: MutableSet<IndexInfo> = mutableSetOf()
        // false marks both indices as non-unique, as in their plain CREATE INDEX statements, while
        // the MessageEntity and ReadReceiptEntity indices get true.
        _indicesSection.add(IndexInfo("index_section_schoolId", false, w1_2.S("schoolId"), w1_2.S("ASC")))
        _indicesSection.add(IndexInfo("index_section_id", false, w1_2.S("id"), w1_2.S("ASC")))
        val _infoSection: TableInfo = TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection)
        val _existingSection: TableInfo = x1_2.C(connection, "section")
        if (!_infoSection.equals(_existingSection)) {
            return Signals(false,
                "section(com.branelor.db.model.SectionEntity).\n"
                        + " Expected:\n" + _infoSection + "\n"
                        + " Found:\n" + _existingSection)
        }
        // filters is checked after section, following the same parent-before-child order as
        // createAllTables.
        val _columnsFilters: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsFilters["id"] = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        _columnsFilters["name"] = ColumnInfo(0, 1, "name", "TEXT", null, true)
        _columnsFilters["position"] = ColumnInfo(0, 1, "position", "INTEGER", null, true)
        _columnsFilters["sectionId"] = ColumnInfo(0, 1, "sectionId", "INTEGER", null, true)
        val _foreignKeysFilters: MutableSet<ForeignKeyInfo> = mutableSetOf()
        // Mirrors FOREIGN KEY(sectionId) REFERENCES section(id) with ON DELETE CASCADE and ON
        // UPDATE NO ACTION.
        _foreignKeysFilters.add(ForeignKeyInfo("section", "CASCADE", "NO ACTION", w1_2.S("sectionId"), w1_2.S("id")))
        val _indicesFilters: MutableSet<IndexInfo> = mutableSetOf()
        _indicesFilters.add(IndexInfo("index_filters_sectionId", false, w1_2.S("sectionId"), w1_2.S("ASC")))
        _indicesFilters.add(IndexInfo("index_filters_id", false, w1_2.S("id"), w1_2.S("ASC")))
        val _infoFilters: TableInfo = TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters)
        val _existingFilters: TableInfo = x1_2.C(connection, "filters")
        if (!_infoFilters.equals(_existingFilters)) {
            return Signals(false,
                "filters(com.branelor.db.model.FilterEntity).\n"
                        + " Expected:\n" + _infoFilters + "\n"
                        + " Found:\n" + _existingFilters)
        }
        // device has no foreign keys and no indices, so only its columns are described. phone_uuid
        // and sku are the nullable ones.
        val _columnsDevice: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsDevice["id"] = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        _columnsDevice["device_id"] = ColumnInfo(0, 1, "device_id", "INTEGER", null, true)
        _columnsDevice["receive_notifications"] = ColumnInfo(0, 1, "receive_notifications", "INTEGER", null, true)
        _columnsDevice["phone_uuid"] = ColumnInfo(0, 1, "phone_uuid", "TEXT", null, false)
        _columnsDevice["sku"] = ColumnInfo(0, 1, "sku", "TEXT", null, false)
        _columnsDevice["fcm_token"] = ColumnInfo(0, 1, "fcm_token", "TEXT", null, true)
        _columnsDevice["sync_server"] = ColumnInfo(0, 1, "sync_server", "INTEGER", null, true)
        val _foreignKeysDevice: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesDevice: MutableSet<IndexInfo> = mutableSetOf()
        val _infoDevice: TableInfo = TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice)
        val _existingDevice: TableInfo = x1_2.C(connection, "device")
        if (!_infoDevice.equals(_existingDevice)) {
            return Signals(false,
                "device(com.branelor.db.model.NotificationDeviceEntity).\n"
                        + " Expected:\n" + _infoDevice + "\n"
                        + " Found:\n" + _existingDevice)
        }
        // This is reached only when all five kind-1 tables matched.
        return Signals(true, null)
    }
}
