// Part of the backend stand-in (see Backend.kt): the catalog endpoints.
package co.jalrovex.backend

internal fun Backend.catalogRoutes() {
}
