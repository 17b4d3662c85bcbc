package co.jalrovex.tokyo.utils.data.local

import android.content.Context

import javax.inject.Inject

/**
 * Gives named key-value stores kept in the app's SharedPreferences, so they survive restarts.
 */
class LocalStorageFactory @Inject constructor(
    private val context: Context
) {
    fun getLocalStorage(name: String): LocalStorage =
        LocalStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE))
}
