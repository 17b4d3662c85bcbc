package co.jalrovex.tky.analytics

import android.os.Bundle

/**
 * An analytics interactor whose collected state (e.g. the navigation path) outlives a recreated
 * screen: the screen saves it into its state and restores it from there.
 */
interface BaseAnalyticsInteractor {
    fun saveState(bundle: Bundle)
    fun restoreState(bundle: Bundle)
}
