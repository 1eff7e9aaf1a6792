/*
 * Declares the Room database as an abstract class with three DAO accessors, which BlackHatDb_Impl
 * overrides.
 */
package com.branelor.db

import androidx.room.RoomDatabase
import dao.FilterDao
import dao.MessageDao
import dao.NotificationGroupDao

abstract class BlackHatDb : RoomDatabase() {
    abstract fun notificationGroupDao(): NotificationGroupDao
    abstract fun filterDao(): FilterDao
    abstract fun schoolDao(): MessageDao
}
