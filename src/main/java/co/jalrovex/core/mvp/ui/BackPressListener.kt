package co.jalrovex.core.mvp.ui

/**
 * A screen that handles the system back button itself; the host calls it instead of its default.
 */
interface BackPressListener {
    fun onBackPressed()
}
