/*
 * Resolves string, plural and color resources by ID through one injected Context, so callers need
 * no Context of their own.
 */
package co.jalrovex.core.mvp

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

class ResourceManager @Inject constructor(
    private val context: Context
) {

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

    /**
     * Android picks the plural form from qty but does not insert it, so any format placeholders in
     * the plural stay unfilled here.
     */
    fun getQuantityString(@PluralsRes resId: Int, qty: Int): String {
        return context.resources.getQuantityString(resId, qty)
    }

    @ColorInt
    fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }
}
