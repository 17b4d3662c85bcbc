package co.jalrovex.tky.analytics

/**
 * An event for the analytics services: its [eventName] and parameters (scalars, lists of maps).
 */
open class AnalyticsEvent(
    name: String,
    val params: Map<String, Any?>,
) {
    val eventName: String = name

    override fun toString(): String = "AnalyticsEvent(eventName=$eventName, params=$params)"
}
