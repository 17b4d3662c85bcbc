/*
 * Reads fall back to the caller's default; each write is its own applied edit.
 */
package co.jalrovex.tokyo.utils.data.local

import android.content.SharedPreferences

/**
 * One named store of [LocalStorageFactory]. Writing null removes the key.
 */
class LocalStorage(private val preferences: SharedPreferences) {

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun put(key: String, value: Int) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: String?) {
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }
}
