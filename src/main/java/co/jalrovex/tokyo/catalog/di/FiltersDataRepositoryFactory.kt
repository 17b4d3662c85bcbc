/*
 * Each create() call returns a new FiltersDataRepository, so every caller of this injectable
 * factory gets its own repository instance.
 */
package co.jalrovex.tokyo.catalog.di

import co.jalrovex.tokyo.catalog.data.FiltersDataRepository
import co.jalrovex.tokyo.catalog_core.di.FiltersRepositoryFactory
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository

import javax.inject.Inject

class FiltersDataRepositoryFactory @Inject constructor() : FiltersRepositoryFactory {
    override fun create(): FiltersRepository = FiltersDataRepository()
}
