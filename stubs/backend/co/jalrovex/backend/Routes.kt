// Part of the backend stand-in (see Backend.kt): the list of every area's routes.
package co.jalrovex.backend

internal fun Backend.registerRoutes() {
}
