/*
 * Implements ActivityStorage by forwarding each call to the DAO fetched from the database on every
 * call; insert goes through the vararg batch insert with one record, insertActivity through the
 * single insert.
 */
package app.activity.storage

import app.activity.model.ActivityRecord
import app.activity.source.ActivityStorage
import com.seldevel.data.local.room.SeldevelDatabase

class DatabaseActivityStorage(
    private val db: SeldevelDatabase
) : ActivityStorage {

    override suspend fun getAll(): List<ActivityRecord> =
        db.activityDao().getAll()

    override suspend fun insert(activityStorage: ActivityRecord) {
        db.activityDao().insertAll(activityStorage)
    }

    override suspend fun insertActivity(activityStorage: ActivityRecord) {
        db.activityDao().insert(activityStorage)
    }
}
