// Stand-in for the in-app messaging SDK's stored activity (not served): the Room entity of the
// `activities` table that its database keeps until a request is sent.
package app.activity.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

@Entity(tableName = "activities")
data class ActivityRecord(
    @PrimaryKey val requestId: UUID,
    val accountId: String,
    val userId: String,
    val data: String,
    val userSignature: String?,
    val created: Date,
)
