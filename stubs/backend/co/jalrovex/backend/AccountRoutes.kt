// Part of the backend stand-in (see Backend.kt): the account endpoints.
package co.jalrovex.backend

internal fun Backend.accountRoutes() {
}
