package co.jalrovex.core_location.domain

/**
 * Source of the device location. The app binds it in RepositoryModule (through
 * LocationRepositoryProvider); no caller in the tree uses a member yet, so it declares none.
 */
interface LocationRepository
