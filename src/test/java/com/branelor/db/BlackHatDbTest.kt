/*
 * Checks the app's Room databases on Robolectric's file system. Rows written to the main database
 * survive a close and reopen, and deleting schools removes their sections and filters. A stored
 * file whose tables differ from the schema is refused, and the chat cache database opens twice
 * with its remote_keys table. open() always builds the main database under the same file name, so
 * a reopen reads the file the previous handle wrote.
 */
package com.branelor.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.model.FilterEntity
import com.branelor.db.model.NotificationGroupEntity
import com.branelor.db.model.SchoolEntity
import com.branelor.db.model.SectionEntity
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlackHatDbTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Room opens the file lazily, on the first DAO call or openHelper access, which is where any
     * schema check throws.
     */
    private fun open() = Room.databaseBuilder(context, BlackHatDb::class.java, "blackhat_db").build()

    /**
     * Section 10 points at school 5 by its second-to-last field, and the filters below point at
     * section 10; this is the chain the delete test follows.
     */
    private val school = SchoolEntity(5, "North High", "north", "t", true, true, false, 0, "Apps", "apps", "")
    private val section = SectionEntity(10, "News", "news", "", 1, "", 5, 0)

    @Test
    fun whatIsWrittenIsReadBackFromTheReopenedDatabase() = runBlocking {
        open().apply {
            schoolDao().insertSchools(listOf(school))
            schoolDao().insertSections(listOf(section))
            filterDao().insertAll(listOf(FilterEntity(3, "Sports", 1, 10), FilterEntity(2, "All", 0, 10)))
            notificationGroupDao().insertAll(listOf(NotificationGroupEntity(7, null, true, 5)))
            close()
        }
        val db = open()
        assertEquals(listOf(school), db.schoolDao().getSchools())
        assertEquals(listOf(section), db.schoolDao().getSections(5))
        // "Sports" was inserted before "All", so the expected order comes from the DAO's query,
        // not from insertion.
        assertEquals(listOf("All", "Sports"), db.filterDao().getFilters(10).map { it.name })
        assertEquals(listOf(NotificationGroupEntity(7, null, true, 5)), db.notificationGroupDao().getGroups(5))
        db.close()
    }

    @Test
    fun deletingTheSchoolsDeletesTheirSectionsAndFilters() = runBlocking {
        val db = open()
        db.schoolDao().insertSchools(listOf(school))
        db.schoolDao().insertSections(listOf(section))
        db.filterDao().insertAll(listOf(FilterEntity(3, "Sports", 1, 10)))
        // Deleting school 5 has to reach section 10 and, through it, the filter of section 10;
        // both reads are then expected to be empty.
        db.schoolDao().deleteSchools()
        assertTrue(db.schoolDao().getSections(5).isEmpty())
        assertTrue(db.filterDao().getFilters(10).isEmpty())
        db.close()
    }

    /** A stored database of this version whose tables are not the schema's is refused by the schema's check. */
    @Test
    fun aStoredDatabaseOfAnotherSchemaIsRefused() {
        // Written with the platform's SQLite rather than Room: only a bare schools table and a
        // version number. Room therefore meets an existing database and checks its tables instead
        // of creating them.
        context.openOrCreateDatabase("blackhat_db", 0, null).apply {
            execSQL("CREATE TABLE schools (id INTEGER PRIMARY KEY)")
            version = 7
            close()
        }
        val db = open()
        // The schema check runs on this first request and throws IllegalStateException; assertTrue
        // prints the message if the text is missing.
        val error = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        assertTrue(error.message, error.message!!.contains("Expected"))
        db.close()
    }

    @Test
    fun theChatCacheOpensWithItsSchemaAndReopens() {
        // The second round reopens the file the first round wrote. INSERT OR REPLACE with the same
        // threadId keeps the count at 1, which holds only if threadId is a key of remote_keys.
        repeat(2) {
            val db = Room.databaseBuilder(context, MessagesListDB::class.java, "messages_list.db").build()
            // Raw SQL through the open helper, with previousKey bound to null.
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO remote_keys (threadId, nextKey, previousKey) VALUES (?, ?, ?)", arrayOf("t1", "2", null))
            db.openHelper.readableDatabase.query("SELECT count(*) FROM remote_keys").use {
                it.moveToFirst()
                assertEquals(1, it.getInt(0))
            }
            db.close()
        }
    }
}
