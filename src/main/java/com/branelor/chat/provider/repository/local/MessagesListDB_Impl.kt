package com.branelor.chat.provider.repository.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.database.schema.SchemaOpenHelperDelegate

/** Room's implementation of [MessagesListDB]; its schema is the schema delegate's chat schema (kind 0). */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MessagesListDB_Impl : MessagesListDB() {
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(),
      mutableMapOf(),
      "chats",
      "MessageEntity",
      "ParticipantChatThreadCrossRef",
      "ParticipantEntity",
      "ReadReceiptEntity",
      "remote_keys")

  public override fun createOpenDelegate(): RoomOpenDelegate = SchemaOpenHelperDelegate(this)

  public override fun clearAllTables() {
    super.performClear(false, "chats", "MessageEntity", "ParticipantChatThreadCrossRef", "ParticipantEntity",
        "ReadReceiptEntity", "remote_keys")
  }

  /** The schema delegate's onOpen: starts tracking the tables' changes on the opened connection. */
  public fun onConnectionOpened(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
