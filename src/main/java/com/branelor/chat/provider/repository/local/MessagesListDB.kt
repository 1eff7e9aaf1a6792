package com.branelor.chat.provider.repository.local

import androidx.room.RoomDatabase

/** The chat's message cache on the device ("messages_list.db"): chats, their messages, participants, read receipts and paging keys. */
abstract class MessagesListDB : RoomDatabase()
