/*
 * Room type converters mapping Date to an epoch-millisecond Long and back, passing null through
 * unchanged.
 */
package app.activity.storage

import androidx.room.TypeConverter
import java.util.Date

object DateConverters {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? =
        timestamp?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? =
        date?.time
}
