package co.jalrovex.tky.analytics

/**
 * Sends each event to every analytics service the app reports to.
 */
class Analytics(private val providers: List<AnalyticsProvider>) {

    fun sendEvent(event: AnalyticsEvent) {
        providers.forEach { it.logEvent(event) }
    }
}
