/*
 * Builds the app's activity database under Robolectric and stores two records through the two
 * insert methods. It then checks the order they read back in and that a duplicate is rejected.
 */
package app.activity.storage

import android.app.Application
import app.activity.model.ActivityRecord
import app.config.SdkSettingsConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseActivityStorageTest {

    /**
     * Each record gets a fresh UUID and differs from the others only in id and creation time.
     */
    private fun record(created: Long) =
        ActivityRecord(UUID.randomUUID(), "acc", "user", "{}", null, Date(created))

    // Stored activities read back oldest first; a second insert of the same request aborts.
    @Test
    fun storesActivitiesAndRejectsTheSameRequestTwice() = runBlocking {
        val db = SeldevelDatabaseProvider(RuntimeEnvironment.getApplication(), SdkSettingsConfig("acc")).buildDatabase()
        val storage = DatabaseActivityStorage(db)
        val newer = record(2_000)
        val older = record(1_000)

        // The newer record goes in first, so the expected order must come from creation time
        // rather than insertion order.
        storage.insert(newer)
        storage.insertActivity(older)

        assertEquals(listOf(older, newer), storage.getAll())
        // The nested runBlocking is needed because assertThrows takes a plain lambda, not a
        // suspend one.
        assertThrows(Exception::class.java) { runBlocking { storage.insert(older) } }
        db.close()
    }
}
