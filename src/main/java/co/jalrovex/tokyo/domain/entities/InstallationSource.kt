package co.jalrovex.tokyo.domain.entities

/**
 * The store page the app is installed from.
 */
data class InstallationSource(val storeLink: String)
