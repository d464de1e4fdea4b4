/*
 * Builds the Room database with a file name derived from the configured account id, so each
 * account gets its own database file.
 */
package app.activity.storage

import android.content.Context
import androidx.room.Room
import app.config.SdkSettingsConfig
import com.seldevel.data.local.room.SeldevelDatabase

class SeldevelDatabaseProvider(
    private val context: Context,
    private val config: SdkSettingsConfig
) {

    /**
     * Each call builds a new database instance; for account id 42 the file is named
     * seldevel-42.db.
     */
    fun buildDatabase(): SeldevelDatabase =
        Room.databaseBuilder(
            context,
            SeldevelDatabase::class.java,
            "seldevel-${config.accountId()}.db"
        ).build()
}
