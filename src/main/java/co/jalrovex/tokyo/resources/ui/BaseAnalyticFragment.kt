/*
 * Logs a screen view through CoreAnalyticsInteractor each time the fragment's view is created,
 * using the screen name a subclass supplies.
 */
package co.jalrovex.tokyo.resources.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.core_analytics.CoreAnalyticsInteractor

/**
 * A fragment that reports a screen view named [analyticScreenName] each time its view is shown.
 */
abstract class BaseAnalyticFragment<T : ViewBinding>(
    @LayoutRes layoutResId: Int
) : BaseFragment<T>(layoutResId) {

    abstract var analyticScreenName: String

    /**
     * Resolved from the fragment's scope on first use, which is the first onViewCreated, and then
     * kept.
     */
    private val coreAnalyticsInteractor: CoreAnalyticsInteractor by lazy {
        scope.getInstance(CoreAnalyticsInteractor::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, on every view creation, so a fragment whose view is rebuilt
        // logs again.
        coreAnalyticsInteractor.logScreenView(analyticScreenName)
    }
}
