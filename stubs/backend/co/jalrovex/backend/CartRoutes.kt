// Part of the backend stand-in (see Backend.kt): the cart endpoints.
package co.jalrovex.backend

internal fun Backend.cartRoutes() {
}
