/*
 * Keeps the pinned and muted chat types in a private SharedPreferences file, one string set of
 * ChatType names per flag. Reads test whether the type's name is in the set. Writes copy the set,
 * add or remove the name and store it back with apply, which saves asynchronously.
 */
package co.jalrovex.tokyo.chat.data.local

import android.content.Context
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import javax.inject.Inject

/**
 * Which chats the user pinned and muted, kept on the device.
 */
class ChatSettingsStorage @Inject constructor(
    context: Context
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isPinned(type: ChatType): Boolean = type.name in getSet(KEY_PINNED)

    fun isMuted(type: ChatType): Boolean = type.name in getSet(KEY_MUTED)

    fun setPinned(type: ChatType, pinned: Boolean) = update(KEY_PINNED, type, pinned)

    fun setMuted(type: ChatType, muted: Boolean) = update(KEY_MUTED, type, muted)

    /**
     * A key that was never written yields null, which is read as an empty set, so every type
     * starts unpinned and unmuted.
     */
    private fun getSet(key: String): Set<String> = preferences.getStringSet(key, null).orEmpty()

    private fun update(key: String, type: ChatType, add: Boolean) {
        // A copy is stored: the set SharedPreferences returns must not be changed.
        val values = getSet(key).toMutableSet()
        if (add) values.add(type.name) else values.remove(type.name)
        preferences.edit().putStringSet(key, values).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "chat_settings"
        const val KEY_PINNED = "pinned"
        const val KEY_MUTED = "muted"
    }
}
