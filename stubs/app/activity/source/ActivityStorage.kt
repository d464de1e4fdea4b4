// Stand-in for the in-app messaging SDK's activity storage (not served): where the activities
// waiting to be sent are kept.
package app.activity.source

import app.activity.model.ActivityRecord

interface ActivityStorage {
    suspend fun getAll(): List<ActivityRecord>

    suspend fun insert(activityStorage: ActivityRecord)

    suspend fun insertActivity(activityStorage: ActivityRecord)
}
