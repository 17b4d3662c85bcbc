// Part of the backend stand-in (see Backend.kt): every area's routes, each in its own file.
package co.jalrovex.backend

internal fun Backend.registerRoutes() {
    catalogRoutes()
    restaurantsRoutes()
    cartRoutes()
    accountRoutes()
    appRoutes()
}
