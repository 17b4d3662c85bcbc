package co.jalrovex.tky.analytics

/**
 * One analytics service the app reports to.
 */
interface AnalyticsProvider {

    val type: Type

    fun logEvent(event: AnalyticsEvent)

    enum class Type {
        FIREBASE,
        APPMETRICA
    }
}
