// Part of the backend stand-in (see Backend.kt): the restaurants endpoints.
package co.jalrovex.backend

internal fun Backend.restaurantsRoutes() {
}
