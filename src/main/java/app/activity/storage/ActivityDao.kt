/*
 * Room data-access interface over the activities table: reads every row at once and inserts
 * records singly or as a vararg batch.
 */
package app.activity.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.activity.model.ActivityRecord

@Dao
interface ActivityDao {

    @Query("SELECT * FROM activities")
    suspend fun getAll(): List<ActivityRecord>

    @Insert
    suspend fun insertAll(vararg activityStorage: ActivityRecord)

    @Insert
    suspend fun insert(activityStorage: ActivityRecord)
}
