// Stand-in for the in-app messaging SDK's Room database (not served): one table of activities.
// Its implementation, which Room's compiler would generate, is SeldevelDatabase_Impl beside it.
package com.seldevel.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.activity.model.ActivityRecord
import app.activity.storage.ActivityDao
import app.activity.storage.DateConverters

@Database(entities = [ActivityRecord::class], version = 1, exportSchema = false)
@TypeConverters(DateConverters::class)
abstract class SeldevelDatabase : RoomDatabase() {
    abstract fun activityDao(): ActivityDao
}
