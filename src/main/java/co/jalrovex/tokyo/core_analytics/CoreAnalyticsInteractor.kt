package co.jalrovex.tokyo.core_analytics

import co.jalrovex.tky.analytics.Analytics

import javax.inject.Inject

/**
 * The analytics events every feature may send.
 */
class CoreAnalyticsInteractor @Inject constructor(
    private val analytics: Analytics
) {
    fun logScreenView(screenName: String) {
        analytics.sendEvent(ScreenViewEvent(screenName))
    }
}
