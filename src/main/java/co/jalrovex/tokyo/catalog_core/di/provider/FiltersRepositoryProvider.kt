package co.jalrovex.tokyo.catalog_core.di.provider

import co.jalrovex.tokyo.catalog_core.di.FiltersRepositoryFactory
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository

import javax.inject.Inject
import javax.inject.Provider

/**
 * Bound with providesSingleton() in a flow scope, so the flow's screens share one repository.
 */
class FiltersRepositoryProvider @Inject constructor(
    private val filtersRepositoryFactory: FiltersRepositoryFactory
) : Provider<FiltersRepository> {
    override fun get(): FiltersRepository = filtersRepositoryFactory.create()
}
