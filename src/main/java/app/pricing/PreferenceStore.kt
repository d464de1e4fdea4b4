/*
 * A typed wrapper over one private SharedPreferences file. Each getter returns the stored value or
 * the given default, and each put opens its own editor and applies it.
 */
package app.pricing

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings (session flags, token, gameweek, FCM id) over their own SharedPreferences
 * file: the default file belongs to the secure preferences, which logout clears.
 */
class PreferenceStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after the put sees the new value.
     */
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Empties only this file and leaves other preference files untouched.
     */
    fun clear() = prefs.edit().clear().apply()
}
