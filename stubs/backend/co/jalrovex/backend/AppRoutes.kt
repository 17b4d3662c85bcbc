// Part of the backend stand-in (see Backend.kt): the app shell's endpoints (push delivery reports).
package co.jalrovex.backend

/** Ids of the pushes the app reported as delivered, in order. */
val Backend.deliveredNotifications: MutableList<Long>
    get() = state("delivered_notifications") { mutableListOf() }

internal fun Backend.appRoutes() {
    post("api/notifications/{id}/delivered") { call ->
        deliveredNotifications += call.pathLong("id")
        null
    }
}
