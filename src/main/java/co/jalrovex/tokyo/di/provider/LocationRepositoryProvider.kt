package co.jalrovex.tokyo.di.provider

import co.jalrovex.core_location.domain.LocationRepository

import javax.inject.Inject
import javax.inject.Provider

/**
 * LocationRepository declares no members yet (the screens ask for the location themselves), so a
 * plain instance serves.
 */
class LocationRepositoryProvider @Inject constructor() : Provider<LocationRepository> {
    override fun get(): LocationRepository = object : LocationRepository {}
}
