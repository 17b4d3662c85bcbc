/*
 * Holds the app's build version number and build name as one value.
 */
package co.jalrovex.network

data class BuildInfo(val buildVersion: Int, val buildName: String)
